package com.poly.control

import android.app.Activity
import android.app.Application
import com.mitavio.sdk.u3
import com.mitavio.sdk.api.ad.OMInterstitial
import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.bean.OMAdInfo
import com.mitavio.sdk.api.bean.OMStatus
import com.mitavio.sdk.api.listener.OMAdLoadListener
import com.mitavio.sdk.api.listener.OMAdShowListener
import poly.ad.IPolyImpl
import poly.ad.callback.AdShowCallBack
import poly.ad.core.ADType
import poly.ad.params.IAdShowParams

class PolymerizationInter : IPolyImpl, OMAdLoadListener {
    val ads = hashMapOf<String, OMInterstitial>()
    override fun isAdAvailable(sid: String?): Boolean {
        // An empty map can never match, even when sid is null.
        if (ads.isEmpty()) return false
        var a = false
        // The loop does not stop at the first match, so a() runs on every entry.
        ads.forEach {
            it.value.a()
            if (sid == null || sid == it.key) {
                a = true
            }
        }
        return a
    }

    override fun getEcpm(sid: String?): Double {
        // Entries whose b() is null count as -1.0, so with ecpm values 0.8 and null the result is
        // 0.8.
        return if (ads.isEmpty()) -1.0 else ads.entries.run {
            if (sid == null) map { it.value } else filter { it.key == sid }.map { it.value }
        }.maxOf { it.b()?.d ?: -1.0 }
    }

    override fun c(status: OMStatus?, info: OMAdInfo?, error: OMAdError?) {
        Polymerization.log(
            if (status == OMStatus.OM_SUCCESS) {
                "INTER onAdLoadResult adId:${info?.a} ecpm:${info?.d}"
            } else {
                "INTER onAdLoadResult error ${error?.b}"
            }
        )
    }

    override fun load(sceneId: String) {
        // With more than one key, "first" follows HashMap iteration order, not insertion order.
        ads.entries.firstOrNull()?.value?.d(sceneId)
    }

    override fun isReady(): Boolean {
        if (ads.isEmpty()) return false
        // True as soon as any entry has a non-null b().
        return ads.values.firstOrNull { it.b() != null } != null
    }

    override fun initialize(context: Application, ids: Array<String>, publisher: Boolean) {
        // Only the first id is used; an empty array throws NoSuchElementException.
        val item = ids.first()
        // An instance already stored under this id is reused, but c() is still called again on it.
        if (ads[item] == null) {
            ads[item] = OMInterstitial(item)
        }
        ads[item]?.c(publisher, this)
        Polymerization.log("load inter $item")
    }

    override fun a() {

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
                // Ties and null b() values rank at -1.0, so any entry with an ecpm wins over one
                // without.
                ads.maxByOrNull { it.value.b()?.d ?: -1.0 }
            } else {
                Polymerization.log("INTER 显示指定广告位:$id")
                // An id that is not a key leaves item null and falls through to the else branch.
                ads.filter { it.key == id }.maxByOrNull { it.value.b()?.d ?: -1.0 }
            }
        val ad = item?.value
        val adInfo = ad?.b()
        if (ad != null && adInfo != null) {
            // d(sceneId) is skipped when admob is true.
            if (!admob) ad.d(sceneId)
            (ad.a as u3).d(
                context, sceneId, Polymerization.toOMAdSceneType(sceneType), object : OMAdShowListener {
                    override fun d(info: OMAdInfo?) {

                    }

                    override fun e(info: OMAdInfo?) {
                        callback.onAdLoaded(Polymerization.idToPlatform(info?.g ?: 0))
                        Polymerization.log("INTER onAdClicked $info")
                    }

                    override fun f() {

                    }

                    override fun g(info: OMAdInfo?, error: OMAdError?) {
                        callback.onAdShow()
                        Polymerization.log("INTER onAdShowFailed info:${info} error:${error?.b}")
                    }

                    override fun c(info: OMAdInfo?, revenue: Double) {
                        // A null info falls back to platform id 0 and an empty ad id.
                        callback.onAdClosed(
                            Polymerization.idToPlatform(info?.g ?: 0),
                            info?.a ?: "",
                            revenue, !Polymerization.isAdmobInfo(info)
                        )
                        Polymerization.log("INTER onAdShowSuccess $info")
                    }

                    override fun onAdClose() {
                        callback.onAdLoadStateChanged(false)
                    }

                })
        } else {
            callback.onAdShow()
        }
    }

    override fun h() {
        Polymerization.log("INTER cannotLoadAtTheSameTime")
    }

    override fun i(status: OMStatus?, info: OMAdInfo?, error: OMAdError?) {
        Polymerization.log(
            if (status == OMStatus.OM_SUCCESS) {
                "INTER onAdLoadResult 最高的 adId:${info?.a} ecpm:${info?.d}"
            } else {
                "INTER onAdLoadResult error ${error?.b}"
            }
        )
    }
}
