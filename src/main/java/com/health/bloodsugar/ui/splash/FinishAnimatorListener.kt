/*
 * Animator update listener that finishes the splash once the animated Int value reaches 100.
 */
package com.health.bloodsugar.ui.splash

import android.animation.ValueAnimator

/** Finishes the [SplashBaseActivity] splash once the animation reaches 100. */
class FinishAnimatorListener(
    private val activity: SplashBaseActivity,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Dividing by 100 and multiplying by 100 gives back the animated value, truncated: 100
        // gives 100.
        val progress = ((animator.animatedValue as Int) / 100.0 * 100).toInt()
        if (progress >= 100) {
            SplashBaseActivity.finishSplash(activity)
        }
    }
}
