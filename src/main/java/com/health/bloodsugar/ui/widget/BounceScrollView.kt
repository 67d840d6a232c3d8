/*
 * Flags a mostly vertical drag on a NestedScrollView while passing every event on to normal
 * scrolling. dispatchTouchEvent compares each touch position with the previous one, and the flag
 * is cleared on release only after onFinishInflate has stored the first child.
 */
package com.health.bloodsugar.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

class BounceScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NestedScrollView(context, attrs) {
    private var contentView: View? = null
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var touchX = 0f
    private var touchY = 0f
    /**
     * Vertical change since the previous event; it is positive when the finger moves down, because
     * y grows downward.
     */
    private var deltaY = 0f

    private var dragging = false
    var releaseMoveUp: (() -> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        touchX = ev.x
        touchY = ev.y

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {}
            MotionEvent.ACTION_UP -> {}
            MotionEvent.ACTION_MOVE -> {
                val deltaX: Float = touchX - this.lastTouchX;

                deltaY = touchY - this.lastTouchY;

                // Needs a mostly vertical step over 12 px: dx 3 and dy 15 set the flag, while dx 3
                // and dy 10 do not.
                if (abs(deltaX) < abs(deltaY) && abs(deltaY) > 12f) {
                    this.dragging = true
                }

                Log.d("", "[CustomNestedScrollView]->DRAG 拖拽中")
            }
        }

        // Saved for every action, including DOWN, so each MOVE measures only its step from the
        // previous event.
        lastTouchX = touchX;
        lastTouchY = touchY;

        if(this.dragging && this.contentView != null){
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {}
                MotionEvent.ACTION_UP -> {
                    // Releasing after a vertical drag ends the drag
                    this.dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    ev.y
                }
            }

        }


        // The event is never consumed here, so scrolling proceeds as usual.
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("MissingSuperCall")
    override fun onFinishInflate() {
        if ((this.childCount > 0)) {
            this.contentView = this.getChildAt(0);
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(ev)
    }


}
