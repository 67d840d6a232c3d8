// Stand-in for the KunMinX music player library (not served): the album being played, its order (plain or shuffled) and the repeat mode.
package com.kunminx.player;

import com.kunminx.player.bean.base.BaseAlbumItem;
import com.kunminx.player.bean.base.BaseArtistItem;
import com.kunminx.player.bean.base.BaseMusicItem;

import java.util.ArrayList;
import java.util.List;

public class PlayingInfoManager<B extends BaseAlbumItem<M, A>, M extends BaseMusicItem<A>, A extends BaseArtistItem> {
    public enum RepeatMode { LIST_CYCLE, SINGLE_CYCLE, RANDOM }

    public B album;
    public final List<M> originPlayingList = new ArrayList<>(), shufflePlayingList = new ArrayList<>();
    public RepeatMode repeatMode = RepeatMode.LIST_CYCLE;
    /** Index in the album's order. */
    public int albumIndex;
    /** Index in getPlayingList(). */
    public int playIndex;
    /** The track last handed to the media player. */
    public M currentMusic;

    public List<M> getPlayingList() {
        return repeatMode == RepeatMode.RANDOM ? shufflePlayingList : originPlayingList;
    }

    public void setAlbumIndex(int index) {
        albumIndex = index;
        playIndex = getPlayingList().indexOf(getCurrentPlayingMusic());
    }

    public M getCurrentPlayingMusic() {
        return albumIndex >= 0 && albumIndex < originPlayingList.size() ? originPlayingList.get(albumIndex) : null;
    }
}
