/*
 * Resets the playback UI after music stops. It clears playStarted and the shared playing id,
 * redraws the bar list, and then sets the play bar's visibility.
 */
package com.health.bloodsugar.business.meditation.ui

import android.view.View
import com.health.bloodsugar.player.MusicPlayerManager
import kotlin.jvm.internal.Ref

class WithStartedUpdate(
    private val activity: MeditationDetailsActivity,
    private val playingIdRef: Ref.ObjectRef<String>
) : () -> Unit {
    override fun invoke() {
        activity.playStarted = false
        playingIdRef.element = null
        activity.barAdapter.notifyDataSetChanged()
        // The bar is hidden if the list is empty or the player is not playing. It is visible only
        // when there are items and playback is running.
        activity.binding.llPlay.visibility = if (activity.barAdapter.data.isEmpty() || !MusicPlayerManager.player.isPlaying) View.GONE else View.VISIBLE
    }
}
