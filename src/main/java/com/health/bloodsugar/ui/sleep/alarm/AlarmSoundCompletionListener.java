/*
 * Completion listener whose action is picked by the kind fixed at construction: kind 0 restarts
 * the shared static player, and any other kind only loads the singleton into a local.
 */
package com.health.bloodsugar.ui.sleep.alarm;

import android.media.MediaPlayer;

public final class AlarmSoundCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;

    public AlarmSoundCompletionListener(int i) {
        this.kind = i;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = this.kind;
        if (i == 0) {
            // restart playback when the sound finishes
            MediaPlayer player = AlarmSoundPlay.mediaPlayer;
            // Skips the restart while the shared player is null.
            if (player != null) {
                player.start();
            }
        } else {
            AlarmSoundPlay alarmSoundPlay = AlarmSoundPlay.INSTANCE;
        }
    }
}
