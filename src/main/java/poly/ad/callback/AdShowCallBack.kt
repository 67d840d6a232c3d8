package poly.ad.callback

import poly.ad.core.ADType
import poly.ad.model.Platform

interface AdShowCallBack {
    fun onAdDismissed()
    fun onAdFailed(adPlatform: Platform, adId: String, ecpm: Double, loadOnly: Boolean)
    fun onAdLoadStateChanged(isLoading: Boolean)
    fun onAdLoaded(adPlatform: Platform)
    /**
     * Overrides inherit these defaults, loadOnly = true and adType = null, which differ from the
     * loadOnly = false of showWithDefaults.
     */
    fun onAdClosed(adPlatform: Platform, adId: String, ecpm: Double, loadOnly: Boolean = true, adType: ADType? = null)
    fun onAdShow()
    fun onAdClicked(adPlatform: Platform, adId: String, ecpm: Double)
    fun onReward()
    fun canShow():Boolean

}
