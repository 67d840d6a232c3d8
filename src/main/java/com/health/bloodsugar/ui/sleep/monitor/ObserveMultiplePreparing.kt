/*
 * Suspends while collecting the multi-player preparing flow, refreshing the activity's play state
 * on each emission.
 */
package com.health.bloodsugar.ui.sleep.monitor

import com.health.bloodsugar.player.multiple.MultiplePlayersManager

internal suspend fun observeMultiplePreparing(activity: SleepMonitorActivity) {
    MultiplePlayersManager.preparingFlow
        .collect(PreparingFlowCollector(activity))
}
