/*
 * Collector that turns is-playing into paused: true becomes setMusicPaused(false) and false
 * becomes setMusicPaused(true).
 */
package com.health.bloodsugar.ui.sleep.monitor

import kotlinx.coroutines.flow.FlowCollector

internal class PlayingStateCollector(
    private val activity: SleepMonitorActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        activity.setMusicPaused(!value)
    }

}
