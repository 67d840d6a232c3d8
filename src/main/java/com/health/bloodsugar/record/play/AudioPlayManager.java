/*
 * Plays one audio Uri at a time through a single MediaPlayer held by a process-wide instance.
 * startPlay stops the previous playback, prepares synchronously, resumes at the stored seek
 * position and reports start, progress, completion and errors to the listener. A Timer estimates
 * progress from wall-clock time every few milliseconds. Releasing clears the listener and Uri, so
 * callbacks and timer ticks after release report nothing.
 */
package com.health.bloodsugar.record.play;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayManager {
    public Context context;
    public MediaPlayer mediaPlayer;
    public Timer progressTimer;
    public int position = 0;
    public int seekPosition = 0;
    public IAudioPlayListener playListener;
    public Uri audioUri;
    public Long startTime = 0L;

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialization makes that creation thread-safe.
     */
    public static class SingletonHolder {
        public static final AudioPlayManager instance = new AudioPlayManager();
    }

    public static AudioPlayManager getInstance() {
        return SingletonHolder.instance;
    }

    public final void startPlay(Context context, Uri audioUri, IAudioPlayListener playListener) {
        if (context == null || audioUri == null) {
            Log.e("AudioPlayManager", "startPlay context or audioUri is null.");
            return;
        }

        this.context = context;

        // Stopping first reports onError to the previous listener, if any, and frees the old
        // player before a new one is made.
        stopPlay();

        try {
            this.playListener = playListener;
            this.audioUri = audioUri;

            mediaPlayer = new MediaPlayer();


            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    try {
                        if (AudioPlayManager.this.playListener != null) {
                            // Final progress is the duration but at least 1000 ms, so a player
                            // reporting -1 still sends 1000.
                            int duration = Math.max(AudioPlayManager.this.mediaPlayer.getDuration(), 1000);
                            AudioPlayManager.this.playListener.onProgress(AudioPlayManager.this.audioUri, duration);
                            cancelProgressTimer();
                            AudioPlayManager.this.playListener.onComplete(AudioPlayManager.this.audioUri);
                            AudioPlayManager.this.playListener = null;
                            // Only a finished clip resets the stored seek position; an error or
                            // stop leaves it for the next startPlay.
                            seekPosition = 0;
                        }
                        release();
                    } catch (Exception e) {
                    }

                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    cancelProgressTimer();
                    if (AudioPlayManager.this.playListener != null && AudioPlayManager.this.audioUri != null) {
                        AudioPlayManager.this.playListener.onError(AudioPlayManager.this.audioUri);
                    }
                    release();
                    // Returning true marks the error handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });
            mediaPlayer.setDataSource(context, audioUri);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Synchronous prepare blocks the calling thread until the source is ready; a failure
            // lands in the catch below.
            mediaPlayer.prepare();
            mediaPlayer.seekTo(seekPosition);
            mediaPlayer.start();

            if (this.playListener != null) {
                this.playListener.onStart(this.audioUri);
                // The progress timer starts only with a listener, since startProgressTimer calls
                // it without a null check.
                startProgressTimer();
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (this.playListener != null) {
                this.playListener.onError(audioUri);
                this.playListener = null;
            }
            release();
        }

    }

    public final void stopPlay() {
        if (playListener != null && audioUri != null) {
            playListener.onError(audioUri);
        }

        cancelProgressTimer();
        release();
    }

    public final void seekTo(int pos) {
        // Stored even when nothing plays, so the next startPlay begins at this point.
        seekPosition = pos;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(pos);
            position = pos;
        }
    }

    public final void release() {
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException in states such as idle or error; it is ignored
                // so the player is still reset and released.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
            }
            try {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (IllegalStateException e) {
            }
        }
        // Clearing these makes later completion, error and timer callbacks skip the listener.
        playListener = null;
        audioUri = null;
    }

    public final void startProgressTimer() {
        progressTimer = new Timer();
        if (mediaPlayer != null) {
            position = mediaPlayer.getCurrentPosition();
        } else {
            position = 0;
        }

        final int startPosition = position;
        startTime = System.currentTimeMillis();

        playListener.onProgress(audioUri, Math.max(position, 0));

        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    // Position is estimated, not read from the player: starting at 2000 ms, a tick
                    // 300 ms later reports 2300.
                    int timePosition = startPosition + (int) (System.currentTimeMillis() - startTime);
                    position = timePosition;

                    // The listener is cleared when the player is released; the timer then stops below.
                    if (playListener != null) {
                        playListener.onProgress(audioUri, Math.max(position, 0));
                    }

                    if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                        cancelProgressTimer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 0, 5);
    }

    public final void cancelProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            // Nulling the field makes repeated cancels harmless.
            progressTimer = null;
        }
    }

}
