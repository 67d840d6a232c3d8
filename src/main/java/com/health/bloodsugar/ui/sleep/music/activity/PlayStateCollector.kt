/*
 * Turns each playing-flow value into an activity refresh: a true value first clears timerTag, then
 * updatePlayState gets the negated value and the default auto-play setting.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import com.health.bloodsugar.player.MusicPlayerManager
import kotlinx.coroutines.flow.FlowCollector

internal class PlayStateCollector(
    private val activity: MusicPlayerActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.timerTag = null
        }
        activity.updatePlayState(!value, MusicPlayerManager.state.autoPlayDefault)
    }
}
