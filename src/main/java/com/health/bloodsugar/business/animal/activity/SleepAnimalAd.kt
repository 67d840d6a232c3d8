/*
 * Two binding extensions build the callbacks for the native ad on the sleep analysis page: one
 * hides the whole ad card, the other hides only its placeholder.
 */
package com.health.bloodsugar.business.animal.activity

import androidx.core.view.isVisible
import com.health.bloodsugar.databinding.ActivitySleepAnimalAnalyzeBinding
import poly.ad.callback.SimpleAdShowCallBack

/** Hides the ad card when the native ad is not shown. */
internal fun ActivitySleepAnimalAnalyzeBinding.nativeAdLoaded(): () -> Unit = { viewAd.root.isVisible = false }

/** Drops the placeholder once the native ad shows. */
internal fun ActivitySleepAnimalAnalyzeBinding.nativeAdCallback() = object : SimpleAdShowCallBack() {
    // This runs when the ad reports that it was shown; the card itself stays visible.
    override fun onAdShow() {
        viewAd.placeholderAd.isVisible = false
    }
}
