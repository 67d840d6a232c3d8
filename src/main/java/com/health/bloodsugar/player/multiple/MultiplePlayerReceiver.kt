/*
 * Turns media-button, custom play and pause broadcasts and audio-becoming-noisy intents into calls
 * on MultiplePlayersManager. Headset play/pause toggles the controller between pause and resume,
 * then adjusts the timer based on the stopped state read before the toggle. Every other action
 * only calls timer or stop methods on the manager. For the custom play and pause actions and
 * noisy, a stopped manager gets refreshTimer() and a running one restartTimer().
 */
package com.health.bloodsugar.player.multiple

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.util.Log
import android.view.KeyEvent

class MultiplePlayerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.d("Player", "=PlayerReceiver= " + intent.action)
        if (intent.action == Intent.ACTION_MEDIA_BUTTON) {
            val extras = intent.extras ?: return
            // Only key-down events act, so one press with its release toggles once.
            val keyEvent = extras[Intent.EXTRA_KEY_EVENT] as KeyEvent?
            if (keyEvent == null || keyEvent.action != KeyEvent.ACTION_DOWN) return
            when (keyEvent.keyCode) {
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_HEADSETHOOK -> {
                    // Read before the toggle below, so the timer choice follows the state prior to
                    // pause or resume.
                    val isPlaying = !MultiplePlayersManager.instance.isStopped()
                    val playerController = MultiplePlayersManager.playerController
                    if (playerController.isPlaying()) {
                        playerController.pause()
                    } else {
                        playerController.resume()
                    }
                    if (isPlaying) MultiplePlayersManager.instance.startTimer()
                    else if (!isPlaying) MultiplePlayersManager.initSleepTimer()
                }
                KeyEvent.KEYCODE_MEDIA_PAUSE -> MultiplePlayersManager.instance.refreshTimer()
                KeyEvent.KEYCODE_MEDIA_PLAY -> MultiplePlayersManager.instance.restartTimer()
                KeyEvent.KEYCODE_MEDIA_STOP -> MultiplePlayersManager.instance.stopPlayback()
            }
        } else if (intent.action!! == "pure_noise.multiple.play") {
            if (MultiplePlayersManager.instance.isStopped()) MultiplePlayersManager.instance.refreshTimer() else MultiplePlayersManager.instance.restartTimer()
        } else if (intent.action == "pure_noise.multiple.pause" || intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
            if (MultiplePlayersManager.instance.isStopped()) MultiplePlayersManager.instance.refreshTimer() else MultiplePlayersManager.instance.restartTimer()
        }
    }
}
