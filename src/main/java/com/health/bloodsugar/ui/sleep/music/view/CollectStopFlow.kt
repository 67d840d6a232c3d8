/*
 * Collects the player controller's stop flow, passing each StopMusic to StopMusicCollector for
 * this view.
 */
package com.health.bloodsugar.ui.sleep.music.view

import com.health.bloodsugar.player.MusicPlayerManager

internal suspend fun collectStopFlow(controlView: MusicPlayControlViewNew) {
    MusicPlayerManager.playerController.stopMusicFlow.collect(StopMusicCollector(controlView))
}
