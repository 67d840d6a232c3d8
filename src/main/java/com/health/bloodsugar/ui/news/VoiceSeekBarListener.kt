/*
 * Seeks the activity's voice player only when the user releases the seek bar; progress changes
 * during the drag are ignored.
 */
package com.health.bloodsugar.ui.news

import android.widget.SeekBar

class VoiceSeekBarListener(private val activity: NewsDetailsActivity2) : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val targetPlayer = activity.voicePlayer ?: return
        val seekProgress = seekBar?.progress ?: 0
        // If the player is not marked playing, the released position is not applied to the player.
        if (targetPlayer.playing) {
            val mediaPlayer = targetPlayer.mediaPlayer
            // Progress is in seconds and MediaPlayer.seekTo takes milliseconds, so progress 30
            // seeks to 30000 ms; a paused MediaPlayer is then restarted.
            mediaPlayer.seekTo(seekProgress * 1000)
            if (!mediaPlayer.isPlaying) {
                mediaPlayer.start()
            }
        }
    }
}
