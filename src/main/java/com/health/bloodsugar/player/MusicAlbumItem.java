/*
 * Album model for the kunminx player: the album, its tracks and their artist are typed subclasses
 * of the library's base items, and each track adds a fixed track index and an untyped extra
 * payload.
 */
package com.health.bloodsugar.player;

import com.kunminx.player.bean.base.BaseAlbumItem;
import com.kunminx.player.bean.base.BaseArtistItem;
import com.kunminx.player.bean.base.BaseMusicItem;

import java.util.ArrayList;

public class MusicAlbumItem extends BaseAlbumItem<MusicAlbumItem.Music, MusicAlbumItem.Artist> {
    public MusicAlbumItem(String id, String title, ArrayList<Music> musics) {
        super(id, title, musics);
    }

    public static class Music extends BaseMusicItem<Artist> {

        /**
         * Set once in the constructor; both fields are public and final.
         */
        public final int trackIndex;
        public final Object extra;
        public Music(String id, String name, String url, String pic, Artist artistObj, int trackIndex, int duration, Object extra) {
            super(id, name, url, pic, artistObj);
            this.trackIndex = trackIndex;
            this.extra = extra;
        }
    }

    public static class Artist extends BaseArtistItem {}
}
