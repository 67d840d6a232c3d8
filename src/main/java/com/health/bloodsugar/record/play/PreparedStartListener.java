/*
 * Starts a MediaPlayer as soon as it reports that preparation has finished.
 */
package com.health.bloodsugar.record.play;

import android.media.MediaPlayer;

class PreparedStartListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
