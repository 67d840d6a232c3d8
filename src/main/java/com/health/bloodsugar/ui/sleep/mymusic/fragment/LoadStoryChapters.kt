/*
 * Fetches the chapters for a history entry and binds them through the fragment, but only when both
 * story data and chapters exist.
 */
package com.health.bloodsugar.ui.sleep.mymusic.fragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.business.story.StoryRepository
import com.health.bloodsugar.ui.sleep.mymusic.MyMusicRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 加载与此条历史记录关联的章节列表,并在主线程绑定到 RecyclerView.
 * 没有故事数据或章节列表为空时直接返回.
 */
internal suspend fun loadStoryChapters(
    combine: MyMusicRepository.MyHistoryCombine,
    mFragment: MyMusicHistoryFragment,
    mRecyclerView: RecyclerView,
) {
    val storyEntity = combine.storyEntity ?: return
    // If there is no history entry, the lookup still runs, using chapter id 0.
    val chapterId = combine.myHistory?.id ?: 0
    val chapterList = StoryRepository.getChapterList(chapterId)?.takeIf { it.isNotEmpty() } ?: return
    // The launched job is not joined, so this function returns before binding happens; the UI work
    // runs on Main.
    mFragment.lifecycleScope.launch(Dispatchers.Main) {
        mFragment.initStoryList(chapterList, storyEntity, mRecyclerView)
    }
}
