/*
 * Fetches recommended sleep articles, wraps each one as a list item and passes the whole list to
 * the fragment's view model.
 */
package com.health.bloodsugar.ui.sleep.subsleepmain

import com.health.bloodsugar.network.entity.resp.SleepArticles
import com.health.bloodsugar.ui.sleep.article.SleepArticlesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SubSleepMainFragment.loadSleepArticles() {
    val list = mutableListOf<SubSleepMainFragment.DataItem>()
    // 加载睡眠专题文章
    (SleepArticlesRepository.getRecommendList(3, type = 6).first as List<SleepArticles>).forEach {
        // Item type 6 is the case RvItemChildClickListener handles by opening the article's
        // detail.
        list.add(SubSleepMainFragment.DataItem(itemType = 6, article = it))
    }
    // setData runs on the main thread, whichever dispatcher the caller used.
    withContext(Dispatchers.Main) {
        viewModel.setData(list)
    }
}
