package com.health.bloodsugar.ui.widget.aidoctor

import android.view.View
import android.view.ViewTreeObserver

import com.yandex.div.core.view2.AccessibilityListDelegate

/**
 * Global layout listener that dispatches either to a KeyboardStateHelper (index 0)
 * or to an AccessibilityListDelegate (any other index).
 */
class GlobalLayoutHandler(private val target: Any,
                          private val index:Int
) : ViewTreeObserver.OnGlobalLayoutListener{

    /**
     * Runs on every global layout pass, so this work repeats often.
     */
    override fun onGlobalLayout(){
        // index must match the target's type. A mismatched pair fails at the cast with
        // ClassCastException.
        when(index) {
            0->{
                (target as KeyboardStateHelper).measureKeyboard()
            }
            else->{
                val delegate = target as AccessibilityListDelegate
                if (delegate.e && delegate.a.visibility != View.VISIBLE) {
                    delegate.a()
                }
            }
        }

    }
}
