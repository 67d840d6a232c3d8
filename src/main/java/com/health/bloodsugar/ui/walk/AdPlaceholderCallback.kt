/*
 * Ad show callback for the walk screen's ad slot: when the ad is dismissed it shows the ad
 * container, and when it is closed it hides the placeholder inside that container.
 */
package com.health.bloodsugar.ui.walk

import android.view.View
import com.health.bloodsugar.databinding.ActivityWalkBinding
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

class AdPlaceholderCallback(private val binding: ActivityWalkBinding) : SimpleAdShowCallBack() {

    override fun onAdDismissed() {
        binding.viewAd.root.visibility = View.VISIBLE
    }

    override fun onAdClosed(platform: Platform, adId: String, price: Double, isReward: Boolean, adType: ADType?) {
        super.onAdClosed(platform, adId, price, isReward, adType)
        binding.viewAd.placeholderAd.visibility = View.GONE
    }
}
