/*
 * Suspends while collecting the is-playing flow; each value is inverted and passed to
 * setMusicPaused on the activity.
 */
package com.health.bloodsugar.ui.sleep.monitor

import com.health.bloodsugar.player.MusicPlayerManager

internal suspend fun observePlayingState(activity: SleepMonitorActivity) {
    MusicPlayerManager.playerState.isPlayingFlow
        .collect(PlayingStateCollector(activity))
}
