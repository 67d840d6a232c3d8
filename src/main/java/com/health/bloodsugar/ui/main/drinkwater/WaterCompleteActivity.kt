/*
 * Shows a completion screen with an OK button that closes it and an ad container that may hold a
 * native ad. Any call to finish returns RESULT_OK with an empty Intent to the caller. initView
 * styles the ad card and, under the condition below, asks AdControl to show a native ad in rlAd.
 * The lambda passed to AdControl hides the whole container, dismissal shows it again, and closing
 * the ad hides the placeholder.
 */
package com.health.bloodsugar.ui.main.drinkwater

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.BarUtils
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.databinding.ActivityWaterCompleteBinding
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.healthapplines.healthsense.bloodsugarhub.R
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class WaterCompleteActivity : BaseActivity<BaseViewModel>() {

    private lateinit var binding: ActivityWaterCompleteBinding

    override fun createContentView(): View {
        binding = ActivityWaterCompleteBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerActivity(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        binding.okButton.setOnClickListener {
            finish()
        }
        binding.adContainer.clAd.setBackgroundResource(R.drawable.bg_radius18_c1)
        val showPlaceholderAd = binding.adContainer.placeholderAd.isVisible
        // Load the native ad while the placeholder still waits for one, or when a native ad is ready
        if ((showPlaceholderAd && binding.adContainer.root.tag != true) || AdControl.isAdReady(
                ADType.NATIVE
            )
        ) {
            // Marks that an ad has been requested, so a later pass with the placeholder still
            // visible does not request again unless a native ad is ready.
            binding.adContainer.root.tag = true
            AdControl.showNative(
                binding.adContainer.rlAd,
                NativeType.Native1,
                "Drink_Result",
                {
                    binding.adContainer.root.isVisible = false
                },
                object : SimpleAdShowCallBack() {
                    override fun onAdDismissed() {
                        binding.adContainer.root.isVisible = true
                    }

                    override fun onAdClosed(
                        platform: Platform,
                        adId: String,
                        revenue: Double,
                        isAuto: Boolean,
                        adType: ADType?
                    ) {
                        super.onAdClosed(platform, adId, revenue, isAuto, adType)
                        binding.adContainer.placeholderAd.isVisible = false
                    }
                })
        }
    }

    /**
     * Because the result is set before super.finish, the OK button and every other call to finish
     * report RESULT_OK.
     */
    override fun finish() {
        setResult(RESULT_OK, Intent())
        super.finish()
    }

    companion object {
    }
}
