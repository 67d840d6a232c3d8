package com.health.bloodsugar.ui.sleep.monitor.mood

import android.view.View
import kotlin.math.max

class ScrollAlphaListener(
    val activity: RecordTagAndContentActivity,
    private val scrollRange: Float,
) : View.OnScrollChangeListener {
    /**
     * scrollRange must be non-zero. For a range of 200, y 50 gives alpha 0.75 and y 250 gives 0.
     */
    override fun onScrollChange(scrollView: View?, x: Int, y: Int, oldX: Int, oldY: Int) {
        // Fades from 1 at the top to 0 once the scroll reaches scrollRange
        activity.scrollAlpha = max(scrollRange - y, 0f) / scrollRange
        activity.updateScrollAlpha()
    }
}
