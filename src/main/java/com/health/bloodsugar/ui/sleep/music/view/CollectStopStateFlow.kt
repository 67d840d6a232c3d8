/*
 * Collects MultiplePlayersManager's stop flow, passing each value to MultiplayerStopCollector for
 * this view.
 */
package com.health.bloodsugar.ui.sleep.music.view

import com.health.bloodsugar.player.multiple.MultiplePlayersManager

internal suspend fun collectStopStateFlow(controlView: MusicPlayControlViewNew) {
    MultiplePlayersManager.getStopFlow().collect(MultiplayerStopCollector(controlView))
}
