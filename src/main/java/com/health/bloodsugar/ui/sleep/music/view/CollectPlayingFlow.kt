/*
 * Collects the player controller's playing-music flow, passing each update to
 * PlayingMusicCollector for this view.
 */
package com.health.bloodsugar.ui.sleep.music.view

import com.health.bloodsugar.player.MusicPlayerManager

internal suspend fun collectPlayingFlow(controlView: MusicPlayControlViewNew) {
    MusicPlayerManager.playerController.playingMusicFlow.collect(PlayingMusicCollector(controlView))
}
