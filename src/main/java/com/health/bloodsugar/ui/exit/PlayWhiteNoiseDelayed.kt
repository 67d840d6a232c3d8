/*
 * After a half-second pause, opens the selected mixed noise on the top activity, or on the
 * fragment's activity when none is returned. The mix is marked viewed and then routed by its lock
 * type. If ad-locked, an unlock dialog is shown whose action later launches it. If VIP-locked, the
 * sleep page opens. Otherwise it launches directly.
 */
package com.health.bloodsugar.ui.exit

import androidx.appcompat.app.AppCompatActivity
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.exit.viewmodel.FuncViewModel
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.noise.NoiseRepository
import kotlinx.coroutines.delay

internal suspend fun playWhiteNoiseDelayed(fragment: FuncAidsFragment) {
    delay(500L)
    (CtxActivityManger.getTopActivity() ?: fragment.requireActivity())
    .let { it as AppCompatActivity }.apply {
        // This returns from apply only, so with no selection nothing is marked or opened.
        val noiseMixed = (fragment.viewModel as FuncViewModel).noiseMixed ?: return@apply
        NoiseRepository.markMixViewed(noiseMixed)
        val create: (Boolean) -> Unit = PlayWhiteNoiseLaunch(noiseMixed, fragment)
        if (noiseMixed.lock() == LockType.AD) {
            val requestAd = PlayWhiteNoiseUnlockAction(noiseMixed, create)
            AdUnlockDialog.show(
                "WhiteNoise",
                requestAd,
                OpenFrom.WhiteNoise
            ).apply {
                show(supportFragmentManager, "CommonAdUnlockDialog")
            }
        } else if (noiseMixed.lock() == LockType.VIP) {
            CustomApp.getFlavorCommon().openSleepPage(this, OpenFrom.WhiteNoise)
        } else create.invoke(false)
    }
}
