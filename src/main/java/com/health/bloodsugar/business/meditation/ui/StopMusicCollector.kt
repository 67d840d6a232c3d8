/*
 * Handles each stop-music emission by suspending until the activity lifecycle reaches at least
 * STARTED. It then runs a WithStartedUpdate that resets the playback UI, so the handling of later
 * emissions waits behind it.
 */
package com.health.bloodsugar.business.meditation.ui

import androidx.lifecycle.withStarted
import com.kunminx.player.bean.dto.StopMusic
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class StopMusicCollector(
    private val activity: MeditationDetailsActivity,
    private val playingIdRef: Ref.ObjectRef<String>
) : FlowCollector<StopMusic> {
    override suspend fun emit(value: StopMusic) {
        // Runs the update once the activity is at least STARTED
        activity.lifecycle.withStarted(WithStartedUpdate(activity, playingIdRef))
    }
}
