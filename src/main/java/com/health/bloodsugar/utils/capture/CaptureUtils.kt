/*
 * Measures and lays out a detached view so it can be drawn straight onto a canvas. The width comes
 * from the caller or from a fixed size in the view's layout params. Height stays unspecified
 * unless the layout params fix it.
 */
package com.health.bloodsugar.utils.capture

import android.view.View

/**
 * @Description: RecyclerView截屏处理工具
 */
object CaptureUtils {

    /**
     * 按给定宽度测量并布局 view。
     *
     * @param desiredWidth 需要展现的宽度。
     *
     * @param child 对应的view
     *
     */
    @JvmStatic
    fun measureAndLayout(desiredWidth:Int, child:View) {
        // Any exception is swallowed, so the caller gets no signal that the view was not sized.
        try {
            val layoutParameters = child.layoutParams
            // UNSPECIFIED lets the view take whatever size its content wants in a dimension that
            // has no known size.
            var widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            var heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            // This assumes that the width passed to this method is the width of the RecyclerView, so the size is known
            if (desiredWidth > 0) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(desiredWidth, View.MeasureSpec.EXACTLY)
            }

            // Positive sizes in the layout params win over desiredWidth. MATCH_PARENT and
            // WRAP_CONTENT are negative, so they leave the earlier specs in place. Example:
            // desiredWidth 1080 with params MATCH_PARENT x 300 gives width EXACTLY 1080 and height
            // EXACTLY 300.
            if (layoutParameters != null) {
                val childWidth = layoutParameters.width
                val childHeight = layoutParameters.height
                if (childWidth > 0 && childHeight > 0) {
                    widthSpec = View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY)
                    heightSpec = View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.EXACTLY)
                } else if (childWidth > 0) {
                    widthSpec = View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY)
                } else if (childHeight > 0) {
                    heightSpec = View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.EXACTLY)
                }
            }

            child.measure(widthSpec, heightSpec)
            // Layout at the origin means callers place the view by translating the canvas before
            // they draw it.
            child.layout(0, 0, child.measuredWidth, child.measuredHeight)
        } catch (e:Exception) {
        }
    }
}
