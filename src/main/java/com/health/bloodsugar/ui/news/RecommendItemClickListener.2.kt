/*
 * Handles a tap on a recommended item by opening another news details screen for that item's news
 * info, with the NEWS source.
 */
package com.health.bloodsugar.ui.news

import com.health.bloodsugar.data.NewsData
import com.health.bloodsugar.ui.news.adapter.NewsRecommendAdapter

class RecommendItemClickListener(private val activity: NewsDetailsActivity2) :
    NewsRecommendAdapter.OnItemChildClickListener {
    override fun onChildClick(position: Int, newLocalBean: NewsData.NewsLocalBean) {
        // Items without newsInfo are ignored, so tapping them does nothing.
        val info = newLocalBean.newsInfo ?: return
        NewsDetailsActivity2.Companion.start(
            activity,
            info,
            NewsDetailsActivity2.Companion.Source.NEWS
        )
    }
}
