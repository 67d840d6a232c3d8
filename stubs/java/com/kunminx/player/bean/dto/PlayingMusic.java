// Stand-in for the KunMinX music player library (not served): the playing track with its position and duration, in milliseconds and as mm:ss.
package com.kunminx.player.bean.dto;

public class PlayingMusic extends ChangeMusic {
    private final int playerPosition, duration;
    private final String nowTime, allTime;

    public PlayingMusic(ChangeMusic music, int playerPosition, int duration, String nowTime, String allTime) {
        super(music.getAlbumId(), music.getMusicId(), music.getTitle(), music.getImg());
        this.playerPosition = playerPosition;
        this.duration = duration;
        this.nowTime = nowTime;
        this.allTime = allTime;
    }

    public int getPlayerPosition() { return playerPosition; }

    public int getDuration() { return duration; }

    public String getNowTime() { return nowTime; }

    public String getAllTime() { return allTime; }
}
