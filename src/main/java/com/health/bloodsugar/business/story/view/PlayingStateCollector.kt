/*
 * Redraws the given StoryAssemblyViewHor's last playing row whenever the player emits a StopMusic
 * value.
 */
package com.health.bloodsugar.business.story.view

import com.kunminx.player.bean.dto.StopMusic
import kotlinx.coroutines.flow.FlowCollector

internal class PlayingStateCollector(private val hor: StoryAssemblyViewHor) : FlowCollector<StopMusic> {
    override suspend fun emit(value: StopMusic) {
        StoryAssemblyViewHor.refreshPlayingState(hor, false)
    }
}
