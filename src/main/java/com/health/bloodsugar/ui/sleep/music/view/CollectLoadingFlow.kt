/*
 * Collects the player controller's loading flow, passing each value to LoadingStateCollector for
 * this view.
 */
package com.health.bloodsugar.ui.sleep.music.view

import com.health.bloodsugar.player.MusicPlayerManager

internal suspend fun collectLoadingFlow(controlView: MusicPlayControlViewNew) {
    MusicPlayerManager.playerController.loadingFlow.collect(LoadingStateCollector(controlView))
}
