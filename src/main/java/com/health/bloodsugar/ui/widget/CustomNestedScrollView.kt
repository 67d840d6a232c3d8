/*
 * A NestedScrollView whose scrolling can be switched off at run time through scrollEnabled or
 * setScrollingEnabled; while it is off, the view reports that it cannot scroll, stops intercepting
 * touches and refuses ACTION_DOWN.
 */
package com.health.bloodsugar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class CustomNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NestedScrollView(context, attrs, defStyleAttr) {

    var scrollEnabled = true

    override fun canScrollVertically(direction: Int): Boolean {
        return scrollEnabled && super.canScrollVertically(direction)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return scrollEnabled && super.onInterceptTouchEvent(ev)
    }

    /**
     * Only ACTION_DOWN is gated, so a gesture the base class has already claimed keeps reaching it
     * after scrolling is disabled.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (ev.action == MotionEvent.ACTION_DOWN) {
            scrollEnabled && super.onTouchEvent(ev)
        } else {
            super.onTouchEvent(ev)
        }
    }

    fun setScrollingEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }
}
