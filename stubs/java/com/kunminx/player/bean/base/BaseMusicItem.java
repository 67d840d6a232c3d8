// Stand-in for the KunMinX music player library (not served): one track: id, title, where to play it from, cover and artist.
package com.kunminx.player.bean.base;

public class BaseMusicItem<A extends BaseArtistItem> {
    private final String musicId, title, url, coverImg;
    private final A artist;

    public BaseMusicItem(String musicId, String title, String url, String coverImg, A artist) {
        this.musicId = musicId;
        this.title = title;
        this.url = url;
        this.coverImg = coverImg;
        this.artist = artist;
    }

    public String getMusicId() { return musicId; }

    public String getTitle() { return title; }

    public String getUrl() { return url; }

    public String getCoverImg() { return coverImg; }

    public A getArtist() { return artist; }
}
