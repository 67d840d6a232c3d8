/*
 * Tracks the current track's music id in a Ref that is shared with the playing-state and
 * stop-music handlers. It refreshes the bar list and play bar on each PlayingMusic emission. Those
 * other handlers reset the Ref to null, so the next emission after either of them counts as a
 * change here.
 */
package com.health.bloodsugar.business.meditation.ui

import android.view.View
import com.health.bloodsugar.player.MusicPlayerManager
import com.kunminx.player.bean.dto.PlayingMusic
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class PlayingMusicCollector(
    private val playingIdRef: Ref.ObjectRef<String>,
    private val activity: MeditationDetailsActivity
) : FlowCollector<PlayingMusic> {
    override suspend fun emit(value: PlayingMusic) {
        // A repeated id skips the full list refresh. When the Ref holds null after a stop, any
        // non-null id triggers the refresh.
        if (playingIdRef.element != value.musicId) {
            playingIdRef.element = value.musicId
            activity.barAdapter.notifyDataSetChanged()
            // playStarted is cleared only when the track changes while playback is already
            // running.
            if (MusicPlayerManager.isPlaying()) {
                activity.playStarted = false
            }
        }
        // This check runs on every emission, whether or not the id changed. It only ever hides the
        // bar and never shows it.
        if (MusicPlayerManager.isPlaying() || MusicPlayerManager.isPreparing) {
            activity.binding.llPlay.visibility = View.GONE
        }
    }
}
