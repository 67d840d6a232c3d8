/*
 * Wraps interstitial ads in a map keyed by placement id and exposes them through the IPolyImpl
 * contract. initialize creates or reuses the instance for the first id and starts its load with
 * this object as listener, while the load callbacks only log. isAdAvailable, isReady and getEcpm
 * read that shared map, and show picks the stored entry with the highest price. show then forwards
 * the ad's show events to the caller's AdShowCallBack.
 */
package com.poly.control

import android.app.Activity
import android.app.Application
import com.mitavio.sdk.InterstitialAd2
import com.mitavio.sdk.api.ad.OMInterstitial
import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.bean.OMAdInfo
import com.mitavio.sdk.api.bean.OMStatus
import com.mitavio.sdk.api.listener.OMAdLoadListener
import com.mitavio.sdk.api.listener.OMAdShowListener
import com.poly.control.Polymerization.isAdmobInfo
import com.poly.control.Polymerization.toOMAdSceneType
import poly.ad.IPolyImpl
import poly.ad.callback.AdShowCallBack
import poly.ad.core.ADType
import poly.ad.params.IAdShowParams

class PolymerizationInter : IPolyImpl, OMAdLoadListener {
    /**
     * Entries are added only in initialize and never removed in this class, so the map only grows.
     */
    val ads = hashMapOf<String, OMInterstitial>()
    override fun isAdAvailable(sid: String?): Boolean {
        // Only keys are checked, not load state, so a stored but unloaded entry still makes this
        // true.
        if (ads.isEmpty()) return false
        var a = false
        // The loop does not stop at the first match.
        ads.forEach {
            if (sid == null || sid == it.key) {
                a = true
            }
        }
        return a
    }

    override fun getEcpm(sid: String?): Double {
        // Entries whose getAdInfo() is null count as -1.0, so with ecpm values 0.8 and null the result is
        // 0.8.
        return if (ads.isEmpty()) -1.0 else ads.entries.run {
            // An unknown sid leaves an empty list, so maxOfOrNull yields null and the result is
            // -1.0.
            if (sid == null) map { it.value } else filter { it.key == sid }.map { it.value }
        }.maxOfOrNull { it.getAdInfo()?.price ?: -1.0 } ?: -1.0
    }

    override fun onLoadSuccess(status: OMStatus?, info: OMAdInfo?, error: OMAdError?) {
        Polymerization.log(
            if (status == OMStatus.OM_SUCCESS) {
                "INTER onAdLoadResult adId:${info?.adSourceName} ecpm:${info?.price}"
            } else {
                "INTER onAdLoadResult error ${error?.errorMsg}"
            }
        )
    }

    override fun load(sceneId: String) {
        // Only the first entry in HashMap iteration order gets the scene, and with an empty map
        // nothing happens.
        ads.entries.firstOrNull()?.value?.setScene(sceneId)
    }

    override fun isReady(): Boolean {
        if (ads.isEmpty()) return false
        // True as soon as any entry has a non-null getAdInfo().
        return ads.values.firstOrNull { it.getAdInfo() != null } != null
    }

    override fun initialize(context: Application, ids: Array<String>, publisher: Boolean) {
        // first() throws NoSuchElementException on an empty array, and any ids after the first are
        // ignored.
        val item = ids.first()
        // An instance already stored under this id is reused, but load() is still called again on it.
        if (ads[item] == null) {
            ads[item] = OMInterstitial(item)
        }
        // Passing this as the listener routes load results to onLoadSuccess and onLoadFailed,
        // which only write logs.
        ads[item]?.load(publisher, this)
        Polymerization.log("load inter $item")
    }

    override fun onLoadStart() {

    }

    override fun show(
        context: Activity,
        sceneId: String,
        id: String?,
        callback: AdShowCallBack,
        params: IAdShowParams?,
        admob: Boolean,
        sceneType: ADType
    ) {
        // pick the loaded ad with the highest ecpm
        val item =
            if (id == null) {
                // Ties and null getAdInfo() values rank at -1.0, so any entry with an ecpm wins over one
                // without.
                ads.maxByOrNull { it.value.getAdInfo()?.price ?: -1.0 }
            } else {
                Polymerization.log("INTER 显示指定广告位:$id")
                ads.filter { it.key == id }.maxByOrNull { it.value.getAdInfo()?.price ?: -1.0 }
            }
        val ad = item?.value
        val adInfo = ad?.getAdInfo()
        // An entry without ad info counts as not loaded, so an unknown id or an unfilled ad goes
        // to the else branch.
        if (ad != null && adInfo != null) {
            // setScene(sceneId) is skipped when admob is true.
            if (!admob) ad.setScene(sceneId)
            (ad.core as InterstitialAd2).show(
                context, sceneId, sceneType.toOMAdSceneType(), object : OMAdShowListener {
                    override fun onAdShown(info: OMAdInfo?) {

                    }

                    override fun onAdClicked(info: OMAdInfo?) {
                        // A click reports to callback.onAdLoaded the platform from idToPlatform,
                        // using info's cacheTime, or 0 when info is null.
                        callback.onAdLoaded(Polymerization.idToPlatform(info?.cacheTime ?: 0))
                        Polymerization.log("INTER onAdClicked $info")
                    }

                    override fun onAdOpened() {

                    }

                    override fun onAdShowFailed(info: OMAdInfo?, error: OMAdError?) {
                        callback.onAdShow()
                        Polymerization.log("INTER onAdShowFailed info:${info} error:${error?.errorMsg}")
                    }

                    override fun onAdRevenue(info: OMAdInfo?, revenue: Double) {
                        // Revenue goes to onAdClosed with the source name ("" when null) and a
                        // flag that is true when isAdmobInfo is false for info.
                        callback.onAdClosed(
                            Polymerization.idToPlatform(info?.cacheTime ?: 0),
                            info?.adSourceName ?: "",
                            revenue, !info.isAdmobInfo()
                        )
                        Polymerization.log("INTER onAdShowSuccess $info")
                    }

                    override fun onAdClose() {
                        // Closing the ad reports false through onAdLoadStateChanged.
                        callback.onAdLoadStateChanged(false)
                    }

                })
        } else {
            // With no loaded match, callback.onAdShow() runs at once, the same call that
            // onAdShowFailed makes.
            callback.onAdShow()
        }
    }

    override fun onLoadEnd() {
        // This listener event only writes a log line.
        Polymerization.log("INTER cannotLoadAtTheSameTime")
    }

    /**
     * The same message logic as onLoadSuccess applies, so an OM_SUCCESS status here still prints
     * source and price.
     */
    override fun onLoadFailed(status: OMStatus?, info: OMAdInfo?, error: OMAdError?) {
        Polymerization.log(
            if (status == OMStatus.OM_SUCCESS) {
                "INTER onAdLoadResult 最高的 adId:${info?.adSourceName} ecpm:${info?.price}"
            } else {
                "INTER onAdLoadResult error ${error?.errorMsg}"
            }
        )
    }
}
