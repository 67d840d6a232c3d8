/*
 * Finishes the WalkActivity as soon as the ad shows or its load state changes, whether or not it
 * loaded.
 */
package com.health.bloodsugar.ui.walk

import poly.ad.callback.SimpleAdShowCallBack

class BackAdCallback(private val activity: WalkActivity) : SimpleAdShowCallBack() {
    override fun onAdShow() {
        activity.finish()
    }

    override fun onAdLoadStateChanged(isLoaded: Boolean) {
        activity.finish()
    }
}
