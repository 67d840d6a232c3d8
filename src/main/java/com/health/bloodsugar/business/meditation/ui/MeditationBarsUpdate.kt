/*
 * Pushes a loaded list of meditation bars into the activity's adapter and may reveal the play
 * button.
 */
package com.health.bloodsugar.business.meditation.ui

import androidx.core.view.isVisible
import com.health.bloodsugar.network.entity.resp.MeditationBarEntity
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.player.multiple.MultiplePlayersManager

internal fun updateMeditationBars(it: List<MeditationBarEntity>?, activity: MeditationDetailsActivity) {
    if (it != null) {
        activity.barAdapter.setList(it)

        if (MultiplePlayersManager.playerController.isActive) {
            // The button appears only for a non-empty list while the multiple-player controller is
            // active and the music player is neither playing nor loading. Nothing here hides it
            // again.
            if (!MusicPlayerManager.musicPlayerPlaying() && !MusicPlayerManager.musicPlayerLoading() && it.isNotEmpty()) {
                activity.binding.llPlay.isVisible = true
            }
        }
    }
}
