/*
 * Adapts app-open ads from the mitavio SDK to the IPolyImpl interface of the poly.ad layer.
 * initialize creates or reuses one OMAppOpen per unit id in openAds and starts its load with this
 * object as the load listener, so results arrive in onLoadSuccess and onLoadFailed, which only
 * log. isReady, isAdAvailable and getEcpm read that same map. show picks the entry with the
 * highest reported price and relays the SDK's show events to the caller's AdShowCallBack. A unit
 * is visible to every other method only after initialize has run for it.
 */
package com.poly.control

import android.app.Activity
import android.app.Application
import com.mitavio.sdk.api.ad.OMAppOpen
import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.bean.OMAdInfo
import com.mitavio.sdk.api.bean.OMStatus
import com.mitavio.sdk.api.listener.OMAdLoadListener
import com.mitavio.sdk.api.listener.OMAdShowListener
import com.mitavio.sdk.AppOpenAd2
import com.poly.control.Polymerization.idToPlatform
import com.poly.control.Polymerization.isAdmobInfo
import com.poly.control.Polymerization.log
import com.poly.control.Polymerization.toOMAdSceneType
import poly.ad.IPolyImpl
import poly.ad.callback.AdShowCallBack
import poly.ad.core.ADType
import poly.ad.params.IAdShowParams

/**
 * Describe:开屏
 */
class PolymerizationOpen : IPolyImpl, OMAdLoadListener {

    /**
     * Keyed by unit id; entries are added by initialize and never removed in this class, so a unit
     * stays here after it has been shown or has failed to load.
     */
    @JvmField
    val openAds = HashMap<String, OMAppOpen>()

    override fun onLoadStart() {
    }

    /**
     * The adId argument is not used; this is the highest getAdInfo()?.price across all units, with a null getAdInfo()
     * counted as -1.0. For example, 0.8 and null give 0.8. The empty check is needed because maxOf
     * throws on an empty collection.
     */
    override fun getEcpm(adId: String?): Double {
        if(openAds.isEmpty()) return -1.0
        return openAds.values.maxOf {
            it.getAdInfo()?.price ?: -1.0
        }
    }

    override fun onLoadSuccess(status: OMStatus?, info: OMAdInfo?, error: OMAdError?) {
        //广告加载完成监听，可以获取广告的广告源 和 ecpm
        if(status == OMStatus.OM_SUCCESS) {
            log("OPEN onAdLoadResult adId:${info?.adSourceName} ecpm:${info?.price}")
        } else {
            log("OPEN onAdLoadResult error ${error?.errorMsg}")
        }
    }

    override fun isAdAvailable(adId: String?): Boolean {
        if(openAds.isEmpty()) return false
        val tempTable = HashMap<String, OMAppOpen>()
        openAds.forEach {
            // With a null adId any registered unit counts; otherwise the key must match exactly.
            // For example, keys {"a"} with adId "b" give false. Whether the unit has loaded is not
            // checked.
            if (adId == null || adId == it.key) {
                tempTable[it.key] = it.value
            }
        }
        return tempTable.isNotEmpty()
    }

    override fun initialize(context: Application, ids: Array<String>, isFirst: Boolean) {
        // Only the first id is used; an empty array makes first() throw NoSuchElementException.
        val unitId = ids.first()
        // A repeat call for the same unit reuses the existing OMAppOpen, so load is issued again
        // on the same object rather than on a new one.
        if (openAds[unitId] == null) {
            openAds[unitId] = OMAppOpen(unitId)
        }
        val ad = openAds[unitId]
        if (ad != null) {
            // Passing this as the listener routes results to onLoadSuccess and onLoadFailed below;
            // isFirst is forwarded unchanged.
            ad.load(isFirst, this)
            log("load open $unitId")
        }
    }

    override fun show(
        context: Activity,
        sceneId: String,
        adId: String?,
        callback: AdShowCallBack,
        params: IAdShowParams?,
        isForeShow: Boolean,
        sceneType: ADType
    ) {
        // A unit with a null getAdInfo() ranks as -1.0. An empty map reports onAdShow to the callback and
        // returns without showing.
        val ad = openAds.maxByOrNull {
            it.value.getAdInfo()?.price ?: -1.0
        }?.value ?: return callback.onAdShow()
        // setScene is skipped for forced shows, so the sceneId then reaches the ad only through
        // the show call.
        if(!isForeShow) {
            ad.setScene(sceneId)
        }
        (ad.core as AppOpenAd2).show(context, sceneId, sceneType.toOMAdSceneType(), object : OMAdShowListener {
            override fun onAdRevenue(omAdInfo: OMAdInfo?, revenue: Double) {
                // The platform comes from idToPlatform applied to the info's cacheTime, or to 0
                // when the info is null.
                val adPlatform = idToPlatform(omAdInfo?.cacheTime ?: 0)
                val source = (omAdInfo?.adSourceName ?: "")
                // Revenue is reported through callback.onAdClosed; the last argument is true
                // unless isAdmobInfo() holds for this info.
                callback.onAdClosed(adPlatform, source, revenue, !omAdInfo.isAdmobInfo())
                log("OPEN onAdShowSuccess ${omAdInfo?.toString()}")
            }
            override fun onAdShown(omAdInfo: OMAdInfo?) {}
            override fun onAdClicked(omAdInfo: OMAdInfo?) {
                val adPlatform = idToPlatform(omAdInfo?.cacheTime ?: 0)
                // A click is passed on as callback.onAdLoaded with the platform only.
                callback.onAdLoaded(adPlatform)
                log("OPEN onAdClicked ${omAdInfo?.toString()}")
            }
            override fun onAdOpened() {}
            override fun onAdShowFailed(omAdInfo: OMAdInfo?, omAdError: OMAdError?) {
                // A show failure uses callback.onAdShow, the same call made when the map is empty.
                callback.onAdShow()
                log("OPEN onAdShowFailed info:${omAdInfo?.toString()} error:${omAdError?.errorMsg}")
            }
            override fun onAdClose() {
                // Closing the ad reports onAdLoadStateChanged(false).
                callback.onAdLoadStateChanged(false)
            }
        })
    }

    override fun isReady(): Boolean {
        if(openAds.isEmpty()) return false
        val tempTable = HashMap<String, OMAppOpen>()
        openAds.forEach {
            // True as soon as any unit has a non-null getAdInfo().
            if(it.value.getAdInfo() != null) {
                tempTable[it.key] = it.value
            }
        }
        return tempTable.isNotEmpty()
    }

    override fun load(sceneId: String) {
        openAds.forEach {
            it.value?.setScene(sceneId)
            // Because forEach is inline, this return leaves load itself, so at most one unit gets
            // the scene; it is the first in HashMap iteration order, not insertion order.
            return //只给第一个广告设置场景
        }
    }

    override fun onLoadEnd() {
        log("OPEN cannotLoadAtTheSameTime")
    }

    /**
     * Both branches only log; the failed unit stays in openAds, so isAdAvailable keeps reporting
     * it.
     */
    override fun onLoadFailed(status: OMStatus?, info: OMAdInfo?, error: OMAdError?) {
        //广告加载完成监听，可以获取广告的广告源 和 ecpm
        if(status == OMStatus.OM_SUCCESS) {
            log("OPEN onAdLoadResult 最高的 adId:${info?.adSourceName} ecpm:${info?.price}")
        } else {
            log("OPEN onAdLoadResult error ${error?.errorMsg}")
        }
    }
}
