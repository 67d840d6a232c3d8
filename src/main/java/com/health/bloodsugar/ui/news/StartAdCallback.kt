/*
 * Ad callback that starts the given intent from the activity when the ad shows, and also on every
 * load state change, whether loaded is true or false.
 */
package com.health.bloodsugar.ui.news

import android.content.Context
import android.content.Intent
import poly.ad.callback.SimpleAdShowCallBack

class StartAdCallback(activity: NewsDetailsActivity2, private val intent: Intent) :
    SimpleAdShowCallBack() {
    private val context: Context = activity
    override fun onAdShow() {
        context.startActivity(intent)
    }

    override fun onAdLoadStateChanged(loaded: Boolean) {
        context.startActivity(intent)
    }
}
