/*
 * Saves the mood data through the view model when the save interstitial shows or its load state
 * changes.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import poly.ad.callback.SimpleAdShowCallBack

/**
 * 保存时的广告回调，保存数据
 */
class SaveAdCallback(private val activity: RecordTagAndContentActivity) : SimpleAdShowCallBack() {


    override fun onAdShow() {
        activity.viewModel.saveData()
    }

    override fun onAdLoadStateChanged(subscribe: Boolean) {
        activity.viewModel.saveData()
    }
}
