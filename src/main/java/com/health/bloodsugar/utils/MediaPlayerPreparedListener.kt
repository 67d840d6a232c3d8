/*
 * Reports the prepared player's duration in whole seconds to onStart, then starts the wrapped
 * SimpleMediaPlayer's mediaPlayer.
 */
package com.health.bloodsugar.utils

import android.media.MediaPlayer

class MediaPlayerPreparedListener(
    val player: SimpleMediaPlayer,
    val onStart: (duration: Int) -> Unit
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        onStart(mp!!.duration / 1000)
        player.mediaPlayer?.start()
    }

}
