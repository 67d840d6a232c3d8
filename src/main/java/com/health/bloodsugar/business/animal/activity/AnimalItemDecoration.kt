/*
 * Sets the spacing rule for the day grid of the sleep animal page.
 */
package com.health.bloodsugar.business.animal.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts space between the day cells: half on each side, so neighbours are space apart. */
class AnimalItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // For example, a space of 10 gives 5 on the left and 5 on the right, so neighbours sit 10
        // apart, and the bottom gets all 10. An odd space of 9 gives 4 on each side, so the gap is
        // 8.
        outRect.left = space / 2
        outRect.right = space / 2
        outRect.bottom = space
    }
}
