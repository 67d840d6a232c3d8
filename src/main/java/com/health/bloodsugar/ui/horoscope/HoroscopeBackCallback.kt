/*
 * Routes every back press to the activity's interstitial ad call, passing the back action built
 * for that activity.
 */
package com.health.bloodsugar.ui.horoscope

import androidx.activity.OnBackPressedCallback

internal class HoroscopeBackCallback(
    private val activity: HoroscopeActivity,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.showInterstitialAd("TodayFortune_Back", backAction(activity))
    }
}
