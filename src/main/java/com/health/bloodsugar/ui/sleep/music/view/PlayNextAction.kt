/*
 * Pauses the single player unless it is already paused, pauses all multiple players if any are
 * playing, then hides the control view through updateVisibility.
 */
package com.health.bloodsugar.ui.sleep.music.view

import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.player.multiple.MultiplePlayersManager

internal class PlayNextAction(
    private val controlView: MusicPlayControlViewNew,
) : () -> Unit {
    override fun invoke() {
        if (!MusicPlayerManager.playerController.isPaused) {
            MusicPlayerManager.pauseMusic()
        }
        if (MultiplePlayersManager.getPlayingCount() > 0) {
            MultiplePlayersManager.pauseAll()
        }
        MusicPlayControlViewNew.updateVisibility(controlView, false)
    }
}
