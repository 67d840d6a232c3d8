/*
 * Suspends while collecting the multi-player playing flow, refreshing the activity's play state on
 * each emission.
 */
package com.health.bloodsugar.ui.sleep.monitor

import com.health.bloodsugar.player.multiple.MultiplePlayersManager

internal suspend fun observeMultiplePlaying(activity: SleepMonitorActivity) {
    MultiplePlayersManager.playingFlow
        .collect(PlayingFlowCollector(activity))
}
