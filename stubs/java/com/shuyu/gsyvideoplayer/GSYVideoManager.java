// Stand-in for the GSYVideoPlayer library (not served): the one MediaPlayer shared by the video views; headers are not sent and nothing is cached.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.io.File;
import java.util.Map;

public class GSYVideoManager {
    private static GSYVideoManager instance;
    private MediaPlayer player;
    private GSYMediaPlayerListener listener;
    private String playTag = "";
    private int playPosition = -22;
    private Surface surface;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) instance = new GSYVideoManager();
        return instance;
    }

    public GSYMediaPlayerListener listener() { return listener; }

    public void setListener(GSYMediaPlayerListener listener) { this.listener = listener; }

    public String getPlayTag() { return playTag; }

    public void setPlayTag(String playTag) { this.playTag = playTag; }

    public int getPlayPosition() { return playPosition; }

    public void setPlayPosition(int playPosition) { this.playPosition = playPosition; }

    /**
     * overrideExtension is ignored, as are header, cache and cachePath.
     */
    public void prepare(String url, Map<String, String> header, boolean loop, float speed, boolean cache, File cachePath, String overrideExtension) {
        releaseMediaPlayer();
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setLooping(loop);
        if (surface != null) mp.setSurface(surface);
        mp.setOnPreparedListener(p -> {
            if (speed != 1f && Build.VERSION.SDK_INT >= 23) p.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            if (player == p && listener != null) listener.onPrepared();
        });
        mp.setOnCompletionListener(p -> {
            if (player == p && listener != null) listener.onAutoCompletion();
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (player == p && listener != null) listener.onError(what, extra);
            return true;
        });
        try {
            mp.setDataSource(url);
            mp.prepareAsync();
        } catch (Exception e) {
            if (listener != null) listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    public void setDisplay(Surface surface) {
        this.surface = surface;
        if (player != null) player.setSurface(surface);
    }

    public void start() { if (player != null) player.start(); }

    public void pause() { if (player != null && player.isPlaying()) player.pause(); }

    public boolean isPlaying() { return player != null && player.isPlaying(); }

    public long getDuration() { return player == null ? 0 : player.getDuration(); }

    public long getCurrentPosition() { return player == null ? 0 : player.getCurrentPosition(); }

    public void seekTo(long position) { if (player != null) player.seekTo((int) position); }

    public void releaseMediaPlayer() {
        if (player != null) player.release();
        player = null;
    }
}
