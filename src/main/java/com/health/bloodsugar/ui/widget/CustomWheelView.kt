/*
 * A WheelView that also turns a tap into a one-step selection. ACTION_DOWN records the raw Y,
 * ACTION_MOVE marks a drag once the finger travels more than 10 px, and an ACTION_UP without a
 * drag compares the tap with the middle third of the view.
 */
package com.health.bloodsugar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.github.gzuliyujiang.wheelview.widget.WheelView
import kotlin.math.abs

class CustomWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WheelView(context, attrs, defStyleAttr) {

    /**
     * Raw screen Y of the last ACTION_DOWN, which later MOVE events are measured against.
     */
    var clickY = 0f
    var move = false
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        if (isEnabled) {

            when (event!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    clickY = event.rawY
                    move = false
                }

                MotionEvent.ACTION_UP -> {
                    if (!move) {
                        // The centre band is the middle third of the height; for a height of 300,
                        // minPosition = 150 - 50 = 100 and maxPosition = 200.
                        val minPosition = (height / 2 - height / 3 / 2)
                        val maxPosition = height / 2 + height / 3 / 2
                        // A tap above the centre row selects the previous item
                        if (event.y < minPosition) {
                            setSelectedPosition(currentPosition - 1)
                            return true
                        }

                        // A tap below the centre row selects the next item
                        if (event.y > maxPosition) {
                            setSelectedPosition(currentPosition + 1)
                            return true
                        }
                    }
                }

                MotionEvent.ACTION_MOVE -> {

                    if (abs(event.rawY - clickY) > 10) {
                        move = true
                    }

                }
            }
        }
        // Events not consumed by a tap above, and all events while the view is disabled, reach
        // WheelView; every path returns true, so later events of the gesture keep arriving.
        super.onTouchEvent(event)
        return true

    }
}
