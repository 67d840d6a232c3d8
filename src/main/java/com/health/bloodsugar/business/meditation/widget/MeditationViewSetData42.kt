/*
 * Suspends while collecting, mirroring each emitted playing flag from the player onto the view.
 */
package com.health.bloodsugar.business.meditation.widget

import com.health.bloodsugar.player.MusicPlayerManager

/**
 *  playing controller ：播放状态变化时同步更新UI
 */
internal suspend fun MeditationView.collectPlayingState() {
    MusicPlayerManager.playerState.isPlayingFlow.collect {
        setPlaying(it)
    }
}
