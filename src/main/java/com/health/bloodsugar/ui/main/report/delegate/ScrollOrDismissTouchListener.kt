/*
 * Routes touch events by kind: 0 forwards them to a NestedScrollView and lets them continue, while
 * any other value dismisses a SafePopupWindow on outside touches.
 */
package com.health.bloodsugar.ui.main.report.delegate

import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow

import androidx.core.widget.NestedScrollView

import com.yandex.div.core.util.SafePopupWindow

class ScrollOrDismissTouchListener(
    private val target: Any,
    private val kind: Int
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        return when (kind) {
            0 -> {
                // The target's type must match the kind, or the cast throws ClassCastException.
                val scrollView = target as NestedScrollView
                scrollView.onTouchEvent(event)
                // Returning false leaves the event unconsumed, so the touched view still handles
                // it.
                false
            }

            else -> {
                val popupWindow: PopupWindow = target as SafePopupWindow
                var handled = false
                if (event.action == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss()
                    handled = true
                }
                handled
            }
        }
    }
}
