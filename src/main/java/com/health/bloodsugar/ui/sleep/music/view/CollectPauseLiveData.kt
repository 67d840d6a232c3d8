/*
 * Collects MultiplePlayersManager's pause flow, passing each value to MultiplayerPauseCollector
 * for this view.
 */
package com.health.bloodsugar.ui.sleep.music.view

import com.health.bloodsugar.player.multiple.MultiplePlayersManager

internal suspend fun collectPauseLiveData(controlView: MusicPlayControlViewNew) {
    MultiplePlayersManager.getPauseFlow().collect(MultiplayerPauseCollector(controlView))
}
