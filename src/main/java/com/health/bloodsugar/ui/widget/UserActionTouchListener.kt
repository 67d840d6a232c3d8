/*
 * Marks each touch-down as user input for the switch's change listener; returning false lets the
 * touch carry on to normal toggle handling.
 */
package com.health.bloodsugar.ui.widget

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

class UserActionTouchListener(private val userAction: Ref.BooleanRef) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            userAction.element = true
        }
        return false
    }
}
