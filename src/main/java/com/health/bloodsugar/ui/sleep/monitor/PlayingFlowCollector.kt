/*
 * Collector that ignores the emitted Boolean and only asks the activity to refresh its play state.
 */
package com.health.bloodsugar.ui.sleep.monitor

import kotlinx.coroutines.flow.FlowCollector

internal class PlayingFlowCollector(
    private val activity: SleepMonitorActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        activity.refreshPlayState()
    }

}
