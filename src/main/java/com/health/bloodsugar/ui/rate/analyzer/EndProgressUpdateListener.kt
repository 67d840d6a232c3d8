/*
 * Finishes a RateAnalyzer progress animation: each animated value becomes the analyzer's progress
 * and goes to its callback while pressed, and at 100 or more the end action runs and the animator
 * is cancelled.
 */
package com.health.bloodsugar.ui.rate.analyzer

import android.animation.ValueAnimator

internal class EndProgressUpdateListener(
    private val analyzer: RateAnalyzer,
    private val endAction: () -> Unit?,
    private val animator: ValueAnimator,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Int
        analyzer.progress = progress

        if (analyzer.pressed) {
            analyzer.callback?.onProgress(progress)
        }

        if (Integer.parseInt(animation.animatedValue.toString()) >= 100) {
            endAction()
            animator.cancel()
        }
    }
}
