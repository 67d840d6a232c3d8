/*
 * Polls ad state on the splash screen and decides when to leave it. Each run checks whether open,
 * interstitial and native ads are available and ready. It posts a SplashRunnable once progress
 * reaches 100 or the time budget is spent. It navigates onward and shows the splash ad either when
 * every ad is loaded, or when an open or interstitial ad is ready and the host's timeout has
 * passed. Only in those two cases does it run the shared ProgressAnimRunnable to finish the bar.
 */
package com.health.bloodsugar.ui.splash

import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.utils.logDebugWithTag
import kotlin.jvm.internal.Ref
import poly.ad.core.ADType

class AdLoadCheckRunnable(
    private val insCall: Ref.ObjectRef<*>,
    private val startTimeMs: Long,
    private val curProgress: Ref.IntRef,
    private val defaultAllTime: Ref.IntRef,
    private val hostActivity: SplashBaseActivity,
    private val fastRunnable: ProgressAnimRunnable
) : Runnable {

    override fun run() {
        // While insCall holds null, the run does nothing.
        if (insCall.element != null) {
            val consumed = System.currentTimeMillis() - startTimeMs
            val atOnce = Ref.BooleanRef()

            val curOpen = AdControl.isAdAvailable(ADType.OPEN)
            val curOpen2 = AdControl.isAdReady(ADType.OPEN)

            val curInter = AdControl.isAdAvailable(ADType.INTER)
            val curInter2 = AdControl.isAdReady(ADType.INTER)

            val curNative = AdControl.isAdAvailable(ADType.NATIVE)
            val curNative2 = AdControl.isAdReady(ADType.NATIVE)

            // The early exit needs just one ready open or interstitial ad, while allLoaded needs
            // all six checks to pass.
            atOnce.element = curOpen2 || curInter2
            val allLoaded = curOpen && curInter && curOpen2 && curInter2 && curNative && curNative2
            // Progress is complete or the time budget is spent
            if (curProgress.element >= 100 || consumed > defaultAllTime.element) {
                hostActivity.binding.root.post(SplashRunnable(hostActivity, 1))
            }

            if (allLoaded && hostActivity.pendingAnimator != null) {
                logDebugWithTag("全部加载完成，用时：$consumed", "SplashAd")

                hostActivity.navigateNext()
                AdControl.showSplashAd()
            } else if (atOnce.element && consumed > hostActivity.timeoutMillis && hostActivity.pendingAnimator != null) {
                logDebugWithTag("超过${hostActivity.timeoutMillis}s还没有全部加装完，用时：$consumed", "SplashAd")

                AdControl.showSplashAd()
                hostActivity.navigateNext()
            } else {
                return
            }
            // Reached only after one of the two exits; it cancels the pending animator and
            // animates the bar to 100.
            fastRunnable.run()
        }
    }
}
