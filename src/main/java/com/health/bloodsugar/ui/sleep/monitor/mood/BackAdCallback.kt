/*
 * Closes the record page once the back-navigation interstitial either shows or changes its load
 * state.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import poly.ad.callback.SimpleAdShowCallBack

/**
 * 返回时的广告回调，结束页面
 */
class BackAdCallback(private val activity: RecordTagAndContentActivity) : SimpleAdShowCallBack() {


    override fun onAdShow() {
        activity.finish()
    }

    override fun onAdLoadStateChanged(subscribe: Boolean) {
        activity.finish()

    }
}
