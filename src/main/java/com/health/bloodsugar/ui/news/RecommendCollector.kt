/*
 * Collects lists of recommended articles for the news details screen and waits until the activity
 * is at least STARTED before touching views. A non-empty list fills the recommend adapter and then
 * scrolls to it. An empty list hides the recommend title and list and stretches the web view
 * instead.
 */
package com.health.bloodsugar.ui.news

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.withStarted
import com.health.bloodsugar.data.NewsData
import com.health.bloodsugar.ext.getScreenHeight
import kotlinx.coroutines.flow.FlowCollector

class RecommendCollector(private val activity: NewsDetailsActivity) :
    FlowCollector<List<NewsData.NewsLocalBean>> {
    override suspend fun emit(value: List<NewsData.NewsLocalBean>) {
        activity.lifecycle.withStarted {
            if (value.isNotEmpty()) {
                activity.binding.rvRecommend.visibility = View.VISIBLE
                activity.recommendAdapter.setItems(value)
                // The scroll is posted to viewScroll so it runs later, after the items have been
                // handed to the adapter.
                activity.binding.viewScroll.post {
                    activity.scrollToRecommend()
                }
            } else {
                activity.binding.run {
                    viewWeb.root.let {
                        it.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            // The web view becomes 95% of screen height: a 2000 px screen gives
                            // 1900 px, and toInt drops any fraction.
                            height = (getScreenHeight(activity) * 0.95).toInt()
                        }
                    }
                    llRecommendTitle.visibility = View.GONE
                    rvRecommend.visibility = View.GONE
                }
            }
        }
    }
}
