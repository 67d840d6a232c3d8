/*
 * Handles child clicks in the article details list. Only rows of item type 530 react: a click
 * opens an interstitial ad for the "SciencePost_Open" placement and passes it an ArticleOpenAction
 * that holds the adapter, the clicked position and the activity. Clicks on every other row type
 * are ignored.
 */
package com.health.bloodsugar.ui.main.articles

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class ArticleDetailsItemClickListener(
    private val activity: ArticleDetailsActivity,
    private val contentAdapter: ArticleDetailsActivity.ContentAdapter,
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // The type is read from the adapter given to the callback, not from the stored
        // contentAdapter.
        when (adapter.getItemViewType(position)) {

            // item type of the clickable article content
            530 -> {
                activity.showInterstitialAd(
                    "SciencePost_Open",
                    ArticleOpenAction(contentAdapter, position, activity)
                )
            }

            else -> {}
        }
    }
}
