/*
 * On every playingFlow emission, whatever its value, resets playStarted, clears the shared playing
 * id and redraws the whole bar list.
 */
package com.health.bloodsugar.business.meditation.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class PlayingStateCollector(
    private val activity: MeditationDetailsActivity,
    private val playingIdRef: Ref.ObjectRef<String>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.playStarted = false
        // With the id set to null, PlayingMusicCollector treats the next track emission as new.
        playingIdRef.element = null
        activity.barAdapter.notifyDataSetChanged()
    }
}
