/*
 * Animation listener whose three callbacks do nothing, usable where a listener is required but no
 * animation events need handling.
 */
package com.health.bloodsugar.ui.sleep.monitor

import android.view.animation.Animation

class EmptyAnimationListener : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
