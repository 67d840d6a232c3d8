/*
 * Spaces the rows of a vertical list and can paint each gap as a filled bar. getItemOffsets
 * reserves the gap above each row, and onDraw paints into that same space.
 */
package com.health.bloodsugar.ui.adapter.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts dividerHeight pixels between the rows of a vertical list; a non-zero color draws the gap as
 * a line, null or 0 leaves it empty.
 */
class VerticalDividerItemDecoration(
    context: Context,
    private val dividerHeight: Int,
    @ColorInt color: Int?,
) : RecyclerView.ItemDecoration() {
    /**
     * With no paint, onDraw returns at once and the gap stays empty.
     */
    private val paint = if (color != null && color != 0) Paint().apply { this.color = color } else null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Every row but the first gets the gap above it. A row with no adapter position (-1), such
        // as one being removed, gets none.
        if (position > 0) outRect.top = dividerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val p = paint ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Each bar runs from dividerHeight above the row's top down to the top. It adds
            // translationY so the bar moves with animated rows, and it spans between the list's
            // left and right padding.
            if (parent.getChildAdapterPosition(child) <= 0) continue
            val bottom = child.top.toFloat() + child.translationY
            c.drawRect(parent.paddingLeft.toFloat(), bottom - dividerHeight, (parent.width - parent.paddingRight).toFloat(), bottom, p)
        }
    }
}
