/*
 * Listener for the ad display lifecycle: loading state, load, show, click, reward, failure and
 * close events, plus a canShow query that returns a Boolean.
 */
package poly.ad.callback

import poly.ad.core.ADType
import poly.ad.model.Platform

interface AdShowCallBack {
    fun onAdDismissed()
    fun onAdFailed(platform: Platform, code: String, message: Double, isFb: Boolean)
    fun onAdLoadStateChanged(isLoading: Boolean)
    fun onAdLoaded(adPlatform: Platform)
    /**
     * Overrides inherit these defaults, isFb = true and adType = null.
     */
    fun onAdClosed(platform: Platform, code: String, message: Double, isFb: Boolean = true, adType: ADType? = null)
    fun onAdShow()
    fun onAdClicked(adPlatform: Platform, adId: String, ecpm: Double)
    fun onReward()
    fun canShow():Boolean

}
