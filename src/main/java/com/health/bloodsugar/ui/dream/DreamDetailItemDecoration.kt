/*
 * Sets item spacing for the detail activity's content list. Every BaseViewHolder gets
 * horizontalSpacing on its left and right. It also gets verticalSpacing on its top and bottom
 * unless its view type is excluded.
 */
package com.health.bloodsugar.ui.dream

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DreamDetailItemDecoration(
    private val activity: DreamDetailActivity,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // The holder is looked up through the activity's rvContent rather than parent. A view with
        // no holder there, or a holder that is not a BaseViewHolder, leaves outRect unchanged.
        activity.mViewBind.rvContent.findContainingViewHolder(view)?.let {
            if (it is BaseViewHolder) {
                outRect.left = horizontalSpacing
                outRect.right = horizontalSpacing
            }
            // item view types 525 and 500 get no vertical spacing
            if (it is BaseViewHolder &&
                it.itemViewType != 525 &&
                it.itemViewType != 500
            ) {
                // Spacing goes on both top and bottom, so two neighbouring items are separated by
                // twice verticalSpacing; for example, 8 gives a gap of 16.
                outRect.bottom = verticalSpacing
                outRect.top = verticalSpacing
            }
        }
    }
}
