package com.health.bloodsugar.business.story.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.anythink.basead.helper.g_2
import com.health.bloodsugar.CTX
import com.health.bloodsugar.utils.DisplayUtil

/**
 * Item spacing decoration for RecyclerView.
 *
 * First item: when the layout direction is RTL (1), spacing on left and 16dp on right; otherwise 16dp on left and spacing on right.
 * Last item: when the layout direction is RTL (1), spacing on right and 16dp on left; otherwise 16dp on right and spacing on left.
 * Other items: spacing on both sides.
 */
class ItemSpacingDecoration(
    private val spacing: Int,
    private val hor: StoryAssemblyViewHor
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Throws ClassCastException unless the RecyclerView uses a LinearLayoutManager.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        // Get the position of this view
        val position = layoutManager.getPosition(view)
        // With a single item this branch wins, so the last-item rules never apply to it.
        if (position == 0) {
            // First item
            if (g_2.getLayoutDirection(CTX) == 1) {
                // Sides swapped: spacing goes to left
                outRect.left = spacing
                outRect.right = DisplayUtil.dpToPx(16.0f)
                // Returns early so the shared right = spacing below does not overwrite the 16dp.
                return
            } else {
                // 16dp on left
                outRect.left = DisplayUtil.dpToPx(16.0f)
            }
        } else if (position == hor.adapter!!.itemCount - 1) {
            // Last item
            if (g_2.getLayoutDirection(CTX) == 1) {
                // Sides swapped: spacing goes to right
                outRect.right = spacing
                outRect.left = DisplayUtil.dpToPx(16.0f)
                return
            } else {
                // 16dp on right
                outRect.right = DisplayUtil.dpToPx(16.0f)
                outRect.left = spacing
                return
            }
        } else {
            // Middle item: spacing on both sides
            outRect.left = spacing
        }
        // Reached only by the first item in its non-1 case and by middle items. With spacing 8,
        // the first item gets left 16dp, right 8.
        outRect.right = spacing
    }
}
