/*
 * Loads the music list for the collected item's category, then launches a main-thread step in the
 * fragment's lifecycle scope that finds the collected track and plays it through musicRunnable.
 */
package com.health.bloodsugar.ui.sleep.mymusic.fragment

import androidx.lifecycle.lifecycleScope
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.ui.sleep.music.MusicRepository
import com.health.bloodsugar.ui.sleep.music.view.musicRunnable
import com.health.bloodsugar.ui.sleep.mymusic.MyMusicRepository.MyCollectCombine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CollectDataLoader(
    private val combine: MyCollectCombine,
    private val fragment: MyMusicCollectFragment
) {
    suspend fun run() {
        // Requires myCollect to be non-null; the !! throws otherwise.
        val music = MusicRepository.getList2(combine.myCollect!!.musicCategory)
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.showCollectList(music, combine)
        }
    }
}

/** Plays the collected track within its category's list and opens the player page. */
internal fun MyMusicCollectFragment.showCollectList(music: List<MusicData>?, combine: MyCollectCombine) {
    // Returns without playing when the list is null or holds no track with the collected id.
    val data = music?.firstOrNull { it.id == combine.myCollect.id } ?: return
    musicRunnable(data, music, MusicPlayerManager, requireActivity())()
}
