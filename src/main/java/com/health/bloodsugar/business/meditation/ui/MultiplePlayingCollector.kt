/*
 * Collects a Boolean flow and recomputes the play bar's visibility from the player singletons on
 * each emission, ignoring the emitted value.
 */
package com.health.bloodsugar.business.meditation.ui

import android.view.View
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import kotlinx.coroutines.flow.FlowCollector

class MultiplePlayingCollector(private val activity: MeditationDetailsActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The bar is shown only when the multiple-player controller is active and the music player
        // is playing. Every other combination hides it.
        activity.binding.llPlay.visibility = if (MultiplePlayersManager.playerController.isActive && MusicPlayerManager.player.isPlaying) View.VISIBLE else View.GONE
    }
}
