/*
 * Suspends while collecting the current-music flow, passing each PlayingMusic value to
 * updatePlayingMusic on the activity.
 */
package com.health.bloodsugar.ui.sleep.monitor

import com.health.bloodsugar.player.MusicPlayerManager

internal suspend fun observePlayingMusic(activity: SleepMonitorActivity) {
    MusicPlayerManager.playerState.playingMusicFlow
        .collect(PlayingMusicCollector(activity))
}
