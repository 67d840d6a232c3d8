package com.health.bloodsugar.ui.splash

import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

/**
 * Progress listener for [SplashBaseActivity] animations: stores the percentage in [curProgress]
 * and posts the activity's progress update. [kind] tells two callers apart; both behave the same.
 */
class ProgressUpdateListener(
    private val maxProgress: Int,
    private val activity: SplashBaseActivity,
    private val curProgress: Ref.IntRef,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                // Scales the animated value to a percentage, e.g. 150 of maxProgress 300 gives 50.
                // The update is posted to the root view rather than applied here.
                val percent = ((animator.animatedValue as Int).toFloat() / maxProgress * 100).toInt()
                curProgress.element = percent
                activity.getBinding().root.post(activity.progressRunnable)
            }
            else -> {
                // Same as kind 0, e.g. 30 of maxProgress 120 gives 25.
                val percent = ((animator.animatedValue as Int).toFloat() / maxProgress * 100).toInt()
                curProgress.element = percent
                activity.getBinding().root.post(activity.progressRunnable)
            }
        }
    }
}
