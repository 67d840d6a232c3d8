/*
 * Shows the Mood_Save interstitial and leaves saving to SaveAdCallback, which saves once the ad
 * responds.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import com.health.bloodsugar.ad.AdControl

/**
 * 展示广告后保存
 */
class ShowSaveAdAction(
    private val activity: RecordTagAndContentActivity
) : () -> Unit {
    override fun invoke() {
        AdControl.showInter(
            activity,
            "Mood_Save",
            SaveAdCallback(activity)
        )
    }


}
