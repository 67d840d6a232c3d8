/*
 * Fetches the meditation bar list for a collected item, then hands it to CollectPlayCoroutine on
 * the main thread, inside the fragment's lifecycle scope, to start playback.
 */
package com.health.bloodsugar.ui.sleep.mymusic.fragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.business.meditation.MeditationRepository
import com.health.bloodsugar.ui.sleep.mymusic.MyMusicRepository.MyCollectCombine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CollectBarLoader(
    private val combine: MyCollectCombine,
    private val fragment: MyMusicCollectFragment,
    private val view: RecyclerView
) {
    suspend fun run() {
        // A missing collect record falls back to id 0.
        val id = combine.myCollect?.id ?: 0
        val list = MeditationRepository.loadBarList(id)
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            CollectPlayCoroutine(list, combine, fragment, view).run()
        }
    }
}
