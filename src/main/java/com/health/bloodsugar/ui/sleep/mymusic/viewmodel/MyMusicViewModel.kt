/*
 * Builds the collected and history lists for display. Each load reads stored entries from
 * MyMusicRepository on Dispatchers.IO, matches each entry to its noise, music, meditation or story
 * content, and emits the matched list on a shared flow held by the lazily created UIObserver. The
 * two load methods follow the same path and differ only in which stored list they read, which
 * combine type they build and which flow they emit to. Entries whose content cannot be found are
 * left out. A collector must already be subscribed to collectFlow or historyFlow before a load is
 * called, because the flows keep no replay.
 */
package com.health.bloodsugar.ui.sleep.mymusic.viewmodel

import androidx.lifecycle.viewModelScope
import com.health.bloodsugar.business.meditation.MeditationRepository
import com.health.bloodsugar.business.story.StoryRepository
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.sleep.music.MusicRepository
import com.health.bloodsugar.ui.sleep.mymusic.MyMusicRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class MyMusicViewModel : BaseViewModel() {

    /**
     * Holds one flow pair per list. Each MutableSharedFlow is built with default settings: no
     * replay and no buffer. An emit with no subscriber is therefore dropped, and an emit with
     * subscribers suspends until each one has taken the value. Screens collect the read-only
     * collectFlow and historyFlow, while the view model emits on the mutable side.
     */
    class UIObserver {
        val collectEvents = MutableSharedFlow<List<MyMusicRepository.MyCollectCombine>>()
        val collectFlow = collectEvents.asSharedFlow()
        val historyEvents= MutableSharedFlow<List<MyMusicRepository.MyHistoryCombine>>()
        val historyFlow = historyEvents.asSharedFlow()
    }

    /**
     * ui is a Lazy, so callers read ui.value. The default lazy initializer is synchronized, so the
     * IO coroutines and the main thread share one UIObserver.
     */
    val ui = lazy { UIObserver() }

    /**
     * Each call launches a new coroutine in viewModelScope, and that coroutine is cancelled when
     * the view model is cleared. If two calls overlap, their emits may arrive in either order.
     */
    fun loadMyMusicCollectData() {
        viewModelScope.launch(Dispatchers.IO) {
            // When nothing is stored yet, an empty list is saved and read back, so later loads
            // find a stored list.
            val collects = MyMusicRepository.getMyMusicCollectList()
                ?: let {
                    MyMusicRepository.saveMyMusicCollectList(arrayListOf())
                    MyMusicRepository.getMyMusicCollectList()
                }
            // Noise data is read once here and reused for every noise-mix lookup in the loop.
            val allNoise = MyMusicRepository.getAllNoiseData()
            val new = kotlin.collections.ArrayList<MyMusicRepository.MyCollectCombine>()
            // Type selects the content source: 0 is a noise mix, 1 is music, 2 is meditation and 3
            // is a story. Any other type is skipped, so the emitted list can be shorter than the
            // stored one.
            collects.forEach { collectData ->
                when (collectData.type) {
                    // noise mix
                    0 -> {
                        val noiseDataList = arrayListOf<com.health.bloodsugar.network.entity.resp.NoiseData>()
                        // Each id is looked up on its own, so a repeated id adds the same noise
                        // twice.
                        collectData.list?.forEach { id ->
                            MyMusicRepository.findNoiseData(id, allNoise)?.let {
                                noiseDataList.add(it)
                            }
                        }
                        collectData.list?.apply {
                            // A mix is kept only when every id resolved. For example, ids [3, 7,
                            // 9] with 7 missing give 2 found against 3 stored, and the entry is
                            // dropped. A null list is dropped as well. An empty list passes as 0
                            // == 0 and is kept with an empty noiseList.
                            if (noiseDataList.size == collectData.list.size) {
                                new.add(
                                    MyMusicRepository.MyCollectCombine(
                                        myCollect = collectData,
                                        noiseList = noiseDataList
                                    )
                                )
                            }
                        }
                    }

                    // music
                    1 -> {
                        // Music is searched only within the stored musicCategory, and the first
                        // item with a matching id is used. A null list or no match skips the
                        // entry.
                        val all = MusicRepository.getList2(collectData.musicCategory)
                        all?.firstOrNull {
                            it.id == collectData.id
                        }?.let {
                            new.add(
                                MyMusicRepository.MyCollectCombine(
                                    myCollect = collectData,
                                    musicData = it
                                )
                            )
                        }
                    }

                    // meditation
                    2 -> {
                        // A missing meditation category falls back to GUIDE_MEDITATION for the
                        // lookup.
                        val all = MeditationRepository.getMeditationList(
                            collectData.meditationCategory ?: MeditationRepository.MeditationCategory.GUIDE_MEDITATION
                        )
                        all?.firstOrNull {
                            it.id == collectData.id
                        }?.let {
                            new.add(
                                MyMusicRepository.MyCollectCombine(
                                    myCollect = collectData,
                                    meditation = it
                                )
                            )
                        }
                    }

                    // story
                    3 -> {
                        // The story list is fetched again for each story entry, unlike the noise
                        // data, which is read once.
                        val all = StoryRepository.getStoryList()
                        all?.firstOrNull {
                            it.id == collectData.id
                        }?.let {
                            new.add(
                                MyMusicRepository.MyCollectCombine(
                                    myCollect = collectData,
                                    storyEntity = it
                                )
                            )
                        }
                    }
                }
            }
            // The emit runs on the IO coroutine. If no collector is subscribed at this point, this
            // result is lost.
            ui.value.collectEvents.emit(new)
        }
    }

    /**
     * Follows the same steps and the same skip rules as loadMyMusicCollectData, but reads the
     * history list and emits MyHistoryCombine values.
     */
    fun loadMyMusicHistoryData() {
        viewModelScope.launch(Dispatchers.IO) {
            // The variable keeps the name collects, but here it holds history entries.
            val collects = MyMusicRepository.getMyMusicHistoryList()
                ?: let {
                    MyMusicRepository.saveMyMusicHistoryList(arrayListOf())
                    MyMusicRepository.getMyMusicHistoryList()
                }
            val allNoise = MyMusicRepository.getAllNoiseData()
            val new = kotlin.collections.ArrayList<MyMusicRepository.MyHistoryCombine>()
            collects.forEach { collectData ->
                when (collectData.type) {
                    // noise mix
                    0 -> {
                        val noiseDataList = arrayListOf<com.health.bloodsugar.network.entity.resp.NoiseData>()
                        collectData.list?.forEach { id ->
                            MyMusicRepository.findNoiseData(id, allNoise)?.let {
                                noiseDataList.add(it)
                            }
                        }
                        collectData.list?.apply {
                            // A history mix is kept only if all of its noise ids resolve, as in
                            // the collect list.
                            if (noiseDataList.size == collectData.list.size) {
                                new.add(
                                    MyMusicRepository.MyHistoryCombine(
                                        myHistory = collectData,
                                        noiseList = noiseDataList
                                    )
                                )
                            }
                        }
                    }

                    // music
                    1 -> {
                        val all = MusicRepository.getList2(collectData.musicCategory)
                        all?.firstOrNull {
                            it.id == collectData.id
                        }?.let {
                            new.add(
                                MyMusicRepository.MyHistoryCombine(
                                    myHistory = collectData,
                                    musicData = it
                                )
                            )
                        }
                    }

                    // meditation
                    2 -> {
                        val all = MeditationRepository.getMeditationList(
                            collectData.meditationCategory ?: MeditationRepository.MeditationCategory.GUIDE_MEDITATION
                        )
                        all?.firstOrNull {
                            it.id == collectData.id
                        }?.let {
                            new.add(
                                MyMusicRepository.MyHistoryCombine(
                                    myHistory = collectData,
                                    meditation = it
                                )
                            )
                        }
                    }

                    // story
                    3 -> {
                        val all = StoryRepository.getStoryList()
                        all?.firstOrNull {
                            it.id == collectData.id
                        }?.let {
                            new.add(
                                MyMusicRepository.MyHistoryCombine(
                                    myHistory = collectData,
                                    storyEntity = it
                                )
                            )
                        }
                    }
                }
            }
            // As with the collect list, the result reaches only subscribers that are collecting
            // historyFlow when this emit runs.
            ui.value.historyEvents.emit(new)
        }
    }
}
