/*
 * Drives the splash progress bar to completion. It drops the host's pending animator and starts a
 * linear animation from the current progress to 100, then stores it as the host's
 * progressAnimator.
 */
package com.health.bloodsugar.ui.splash

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import kotlin.jvm.internal.Ref
import kotlin.math.max

class ProgressAnimRunnable(
    private val hostActivity: SplashBaseActivity,
    private val curProgress: Ref.IntRef,
    private val durationMs: Int,
    private val startTimeMs: Long
) : Runnable {
    override fun run() {
        val self = hostActivity
        val consumed = System.currentTimeMillis() - startTimeMs
        val progressAnimDuration = durationMs.toLong()

        // Listeners are removed before cancel so the old animator's callbacks do not fire during
        // cancellation.
        self.pendingAnimator?.removeAllListeners()
        self.pendingAnimator?.cancel()

        ValueAnimator.ofInt(curProgress.element, 100).apply {
            // The animation gets only what is left of the budget; for example, durationMs 3000 and
            // consumed 2200 give 800 ms, and an overrun gives 0, so the bar jumps to 100.
            duration = max(progressAnimDuration - consumed, 0L)
            interpolator = LinearInterpolator()
            addUpdateListener(ProgressUpdateListener(100, self, curProgress, 1))
        }.also { self.progressAnimator = it }.start()
    }
}
