package com.health.bloodsugar.ui.splash

/**
 * Runnable for [SplashBaseActivity]. With [kind] 0 it invokes [target] as a function,
 * otherwise it finishes the splash of the activity given as [target].
 */
class SplashRunnable(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // A target of the wrong type for its kind throws ClassCastException here.
            0 -> (target as () -> Unit).invoke()
            else -> SplashBaseActivity.finishSplash(target as SplashBaseActivity)
        }
    }
}
