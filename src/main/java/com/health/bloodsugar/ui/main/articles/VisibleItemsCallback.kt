/*
 * Receives on-screen item positions and calls the fragment's showAd on the view holder of each
 * visible ad item.
 */
package com.health.bloodsugar.ui.main.articles

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.callback.ExposureTracker

class VisibleItemsCallback(
    private val fragment: CommonArticlesFragment
) : ExposureTracker.Callback() {

    override fun onVisibleItems(visibleItems: ArrayList<Int>) {
        // Only positions below the last one pass, e.g. with 10 items positions 0 to 8, and only
        // while this fragment's articlesType.typeId equals ArticlesFragment.currentTypeId.
        visibleItems.forEach { i ->

            if (i < fragment.articlesAdapter.getItemCount() - 1
                && ArticlesFragment.currentTypeId == fragment.articlesType.typeId
            ) {
                try {
                    val item = fragment.articlesAdapter.data[i]

                    if (item.ad != null) {
                        val viewHolder =
                            fragment.binding?.dataList?.findViewHolderForLayoutPosition(i)
                        // Skips positions with no laid-out holder.
                        if (viewHolder is BaseViewHolder) {
                            with(fragment) { viewHolder.showAd(item) }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
