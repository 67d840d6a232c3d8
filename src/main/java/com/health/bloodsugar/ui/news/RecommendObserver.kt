/*
 * Collects the view model's recommendList flow while the activity is at least STARTED. Non-empty
 * lists make the recommend list visible and fill its adapter, then lay out the recommend area on a
 * later UI turn.
 */
package com.health.bloodsugar.ui.news

import android.view.View
import androidx.lifecycle.withStarted

class RecommendObserver(private val copy: NewsDetailsActivityCopy) {

    suspend fun observe() {
        val viewModel = copy.viewModel as NewsViewModel
        viewModel.recommendList.collect {
            copy.lifecycle.withStarted {
                // An empty list changes nothing, so the list keeps its earlier visibility and
                // items.
                if (it.size > 0) {
                    copy.run {
                        binding.run {
                            rvRecommend.visibility = View.VISIBLE
                            recommendAdapter.setItems(it)
                            // Posting runs layoutRecommend after the current work on the UI queue,
                            // once the new items are set.
                            viewScroll.post {
                                layoutRecommend()
                            }
                        }
                    }
                }
            }
        }
    }

}
