/*
 * Collector that passes every emitted PlayingMusic straight to the activity's updatePlayingMusic,
 * without filtering out repeated values.
 */
package com.health.bloodsugar.ui.sleep.monitor

import com.kunminx.player.bean.dto.PlayingMusic
import kotlinx.coroutines.flow.FlowCollector

internal class PlayingMusicCollector(
    private val activity: SleepMonitorActivity
) : FlowCollector<PlayingMusic> {

    override suspend fun emit(value: PlayingMusic) {
        activity.updatePlayingMusic(value)
    }

}
