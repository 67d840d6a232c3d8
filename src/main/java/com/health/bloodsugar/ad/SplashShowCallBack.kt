/*
 * Wraps the caller's callback for a splash show: it relays the callback events, starts the splash
 * cooldown when the flow ends, and records revenue under the open-ad request.
 */
package com.health.bloodsugar.ad

import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.track.RevenueReport
import poly.ad.callback.AdShowCallBack
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

/**
 * entry is the eCPM winner chosen by showSplashAd, so events and impressions are tagged with the
 * ad type actually shown.
 */
class SplashShowCallBack(
    private val callBack: AdShowCallBack?,
    private val entry: Map.Entry<ADType, Double>
) :
    SimpleAdShowCallBack() {
    private val placeId = "SplashScreen"

    override fun onAdShow() {
        callBack?.onAdShow()
    }

    override fun onAdLoadStateChanged(useCache: Boolean) {
        // Always reports false to the caller. The timestamp starts the "splash_inters_cd_duration"
        // cooldown checked in showInter.
        callBack?.onAdLoadStateChanged(false)
        AdControl.lastSplashCloseTime = System.currentTimeMillis()
    }

    override fun onAdLoaded(platform: Platform) {
        callBack?.onAdLoaded(platform)
        EventReport.logAdShow(ADType.OPEN, placeId, platform.name, entry.key)
    }

    /**
     * Revenue is logged under OPEN as the requesting type, while the impression uses the type
     * actually shown.
     */
    override fun onAdClosed(
        platform: Platform,
        adId: String,
        revenue: Double,
        failed: Boolean,
        type: ADType?
    ) {
        super.onAdClosed(platform, adId, revenue, failed, type)
        callBack?.onAdClosed(platform, adId, revenue, false, null)
        EventReport.logAdRevenue(ADType.OPEN, placeId, platform.name, revenue, entry.key)
        RevenueReport.trackRevenue(revenue)
        RevenueReport.trackAdImpression(
            platform,
            entry.key,
            adId,
            revenue,
            failed
        )
        CustomApp.initialized = true
    }
}
