// Stand-in for the KunMinX music player library (not served): which track the player moved to.
package com.kunminx.player.bean.dto;

public class ChangeMusic {
    private final String albumId, musicId, title, img;

    public ChangeMusic(String albumId, String musicId, String title, String img) {
        this.albumId = albumId;
        this.musicId = musicId;
        this.title = title;
        this.img = img;
    }

    public String getAlbumId() { return albumId; }

    public String getMusicId() { return musicId; }

    public String getTitle() { return title; }

    /** Cover image URL. */
    public String getImg() { return img; }
}
