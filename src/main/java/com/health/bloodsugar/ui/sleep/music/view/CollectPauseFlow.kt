/*
 * Collects the player controller's pause-result flow, passing each value to PauseStateCollector
 * for this view.
 */
package com.health.bloodsugar.ui.sleep.music.view

import com.health.bloodsugar.player.MusicPlayerManager

internal suspend fun collectPauseFlow(controlView: MusicPlayControlViewNew) {
    MusicPlayerManager.playerController.pauseResultFlow.collect(PauseStateCollector(controlView))
}
