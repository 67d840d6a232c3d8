/*
 * Reports a finished show by passing true to the view's hideOrShowAction when the animation it
 * listens to ends.
 */
package com.health.bloodsugar.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimatorShowEndListener(private val view: MainBottomAssemblyView) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.hideOrShowAction?.invoke(true)
    }
}
