/*
 * Receives each frame update from a value animator and takes no action.
 */
package com.health.bloodsugar.ui.widget

import android.animation.ValueAnimator

class AnimationUpdateListener() :
    ValueAnimator.AnimatorUpdateListener {


    override fun onAnimationUpdate(animation: ValueAnimator) {
    }
}
