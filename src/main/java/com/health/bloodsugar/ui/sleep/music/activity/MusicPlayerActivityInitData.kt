/*
 * A suspending extension that loads the current meditation's bar list and then hands it to the
 * companion on the main thread.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import com.health.bloodsugar.business.meditation.MeditationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载当前冥想的分段列表, 并切回主线程交给页面展示.
 */
internal suspend fun MusicPlayerActivity.loadMeditationBars() {
    val companion = MusicPlayerActivity.Companion
    // With a null meditation, the bars are loaded for id 0.
    val meditationId = meditation?.id ?: 0
    val list = MeditationRepository.loadBarList(meditationId)
    withContext(Dispatchers.Main) {
        companion.showMeditationBars(list, this@loadMeditationBars)
    }
}
