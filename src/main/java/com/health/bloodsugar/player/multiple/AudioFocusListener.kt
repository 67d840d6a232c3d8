/*
 * Pauses or resumes one of two player kinds when audio focus changes, and eventType picks which
 * one: 0 treats target as a MultiplePlayerController, and any other value treats it as a
 * PlayerController. Losing focus pauses playback and gaining focus starts it again.
 */
package com.health.bloodsugar.player.multiple

import android.media.AudioManager
import com.kunminx.player.PlayerController

class AudioFocusListener(val target: Any, val eventType: Int) :
    AudioManager.OnAudioFocusChangeListener {

    override fun onAudioFocusChange(focusChange: Int) {
        when (eventType) {
            0 -> {
                target as MultiplePlayerController
                // Nothing happens in this branch unless playback is active. So a GAIN only calls
                // resume while the player already reports playing.
                if (target.isPlaying()) {
                    when (focusChange) {
                        AudioManager.AUDIOFOCUS_LOSS -> {
                            if (target.isPlaying()) target.pause()
                        }

                        AudioManager.AUDIOFOCUS_GAIN -> {
                            target.stopRequested = true
                            target.resume()
                        }
                    }
                }
            }

            else -> {
                val controller = target as PlayerController<*, *, *>
                // With no album in playingInfo, every focus change is ignored.
                if (controller.playingInfo.album == null) {
                    return
                }
                when (focusChange) {
                    AudioManager.AUDIOFOCUS_LOSS -> if (PlayerController.isPlaying()) controller.pauseAudio()

                    AudioManager.AUDIOFOCUS_GAIN -> {
                        // On regain, changeMusic(-1, true) runs before playAudio.
                        controller.changeMusic(-1, true)
                        controller.playAudio()
                    }
                }
            }
        }
    }
}
