/*
 * Suspends indefinitely, switching the view to not playing on each stop event from the player.
 */
package com.health.bloodsugar.business.meditation.widget

import com.health.bloodsugar.player.MusicPlayerManager

/**
 * stop controller ：停止播放时同步更新UI
 */
internal suspend fun MeditationView.collectStopMusic() {
    MusicPlayerManager.playerState.stopMusicFlow.collect {
        setPlaying(false)
    }
}
