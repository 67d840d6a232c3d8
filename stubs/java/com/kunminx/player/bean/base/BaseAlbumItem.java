// Stand-in for the KunMinX music player library (not served): an album: the list of tracks the player walks through.
package com.kunminx.player.bean.base;

import java.util.List;

public class BaseAlbumItem<M extends BaseMusicItem<A>, A extends BaseArtistItem> {
    private final String albumId, title;
    private final List<M> musics;

    public BaseAlbumItem(String albumId, String title, List<M> musics) {
        this.albumId = albumId;
        this.title = title;
        this.musics = musics;
    }

    public String getAlbumId() { return albumId; }

    public String getTitle() { return title; }

    public List<M> getMusics() { return musics; }
}
