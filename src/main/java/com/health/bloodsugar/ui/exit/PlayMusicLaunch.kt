/*
 * Starts a track from the fragment and opens the player screen. The category queue is only rebuilt
 * on an IO coroutine when the track is not the loaded, playing one. The player activity is opened
 * in every case.
 */
package com.health.bloodsugar.ui.exit

import androidx.lifecycle.lifecycleScope
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.music.activity.MusicPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayMusicLaunch(
    private val data: MusicData,
    private val fragment: FuncAidsFragment,
    private val category: MusicCategory
) : () -> Unit {
    override fun invoke() {
        // Keep the running playback when this track is already the current one
        val isMatchCurrent = !MusicPlayerManager.playerState.isStopped &&
            MusicPlayerManager.getCurrentItem()?.musicId == data.id.toString()
        if (!isMatchCurrent) {
            // Tied to the fragment's lifecycle scope, so queue setup is cancelled if the fragment
            // is destroyed first.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                PlayMusicQueue(category, data).play()
            }
        }
        // Does not wait for the launch above, so the screen may open before the new queue starts.
        MusicPlayerActivity.start(fragment.hostActivity, OpenFrom.HealingMusic, null, null)
    }
}
