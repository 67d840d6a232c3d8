/*
 * Repaints the activity's play state whenever the auto-play flag changes, pairing it with the
 * player's live playing status.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import androidx.lifecycle.withCreated
import com.health.bloodsugar.player.MusicPlayerManager
import kotlinx.coroutines.flow.FlowCollector

internal class AutoPlayCollector(
    private val activity: MusicPlayerActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(autoPlay: Boolean) {
        // Holds the update until the lifecycle reaches at least CREATED.
        activity.lifecycle.withCreated {
            activity.updatePlayState(MusicPlayerManager.isPlaying(), autoPlay)
        }
    }
}
