/*
 * Collects recommendation lists and, while the activity is started, shows and fills the recommend
 * list for each non-empty one.
 */
package com.health.bloodsugar.ui.news

import android.view.View
import androidx.lifecycle.withStarted

internal suspend fun observeRecommendList(activity: NewsDetailsActivity2) {
    activity.viewModel.recommendList.collect { recommends ->
        activity.lifecycle.withStarted {
            // An empty list leaves the list's visibility and items unchanged.
            if (recommends.isNotEmpty()) {
                activity.binding.rvRecommend.visibility = View.VISIBLE
                activity.recommendAdapter.setItems(recommends)
                // Queued on the scroll view so these calls run after the visibility change and new
                // items.
                activity.binding.viewScroll.post {
                    activity.layoutRecommend()
                    activity.updateScrollState()
                }
            }
        }
    }
}
