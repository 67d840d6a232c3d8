/*
 * Collector that discards the preparing flag and refreshes the activity's play state on each
 * emission.
 */
package com.health.bloodsugar.ui.sleep.monitor

import kotlinx.coroutines.flow.FlowCollector

internal class PreparingFlowCollector(
    private val activity: SleepMonitorActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        activity.refreshPlayState()
    }

}
