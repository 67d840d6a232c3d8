package com.health.bloodsugar.ui.sleep.mymusic.fragment

import androidx.lifecycle.lifecycleScope
import com.health.bloodsugar.ui.sleep.music.MusicRepository
import com.health.bloodsugar.ui.sleep.mymusic.MyMusicRepository.MyCollectCombine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the music list for the collected category, then shows it on Main.
 */
class CollectDataLoader(
    private val combine: MyCollectCombine,
    private val fragment: MyMusicCollectFragment
) {
    suspend fun run() {
        // Requires combine.myCollect to be set; a null value throws here.
        val music = MusicRepository.getList2(combine.myCollect!!.musicCategory)
        // Launched in the fragment's lifecycleScope, so the list is not shown after the fragment
        // is destroyed.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            showCollectList(music, combine)
        }
    }
}
