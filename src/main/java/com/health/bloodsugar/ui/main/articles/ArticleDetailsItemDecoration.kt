/*
 * Adds padding around the article detail list's items: every BaseViewHolder row except view type
 * 10060 gets the horizontal margin on both sides, and every one except type 525 gets the vertical
 * margin on top and bottom. The view holder is looked up in the activity's content list.
 */
package com.health.bloodsugar.ui.main.articles

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class ArticleDetailsItemDecoration(
    private val activity: ArticleDetailsActivity,
    private val horizontalMargin: Int,
    private val verticalMargin: Int
) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val binding = activity.binding
        // Views with no holder in that list keep RecyclerView's default zero offsets.
        val viewHolder = binding.contentList.findContainingViewHolder(view) ?: return
        if (viewHolder is BaseViewHolder
            && viewHolder.itemViewType != 10060
        ) {
            outRect.left = horizontalMargin
            outRect.right = horizontalMargin
        }
        if (viewHolder is BaseViewHolder
            && viewHolder.itemViewType != 525
        ) {
            outRect.top = verticalMargin
            outRect.bottom = verticalMargin
        }
    }
}
