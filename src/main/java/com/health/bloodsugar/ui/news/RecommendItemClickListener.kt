/*
 * Opens a new details screen for a tapped recommended item and marks its source as NEWS. Items
 * whose newsInfo is null are ignored, so the tap does nothing.
 */
package com.health.bloodsugar.ui.news

import com.health.bloodsugar.data.NewsData
import com.health.bloodsugar.ui.news.adapter.NewsRecommendAdapter

class RecommendItemClickListener(private val activity: NewsDetailsActivity) :
    NewsRecommendAdapter.OnItemChildClickListener {
    override fun onChildClick(
        position: Int,
        newLocalBean: NewsData.NewsLocalBean
    ) {
        newLocalBean.newsInfo?.run {
            NewsDetailsActivity.start(
                activity,
                this,
                NewsDetailsActivity.Companion.Source.NEWS
            )
        }
    }
}
