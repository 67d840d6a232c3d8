/*
 * Reports scrolling to onScrollState: the first scroll change reports true, and a stop reports
 * false. No state is tracked while no listener is set.
 */
package com.health.bloodsugar.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

class CheckNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    var onScrollState: ((isScrolling: Boolean) -> Unit)? = null

    private var isScrolling = false
    // 滚动停止 300ms 后回调 false
    private val scrollStopRunnable = Runnable {
        if (isScrolling) {
            isScrolling = false
            onScrollState?.invoke(false)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (onScrollState != null) {
            if (!isScrolling) {
                isScrolling = true
                onScrollState?.invoke(true)
            }
            // Each change cancels the pending stop check and posts a new one, so false fires 300
            // ms after the last change.
            removeCallbacks(scrollStopRunnable)
            postDelayed(scrollStopRunnable, 300)
        }
    }
}
