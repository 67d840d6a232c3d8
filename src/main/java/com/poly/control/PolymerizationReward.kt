/*
 * Adapts rewarded video ads from the mitavio SDK to the IPolyImpl interface of the poly.ad layer.
 * initialize creates or reuses one OMReward per unit id in rewardAds and loads it with this object
 * as listener, and the load callbacks only log. isReady, isAdAvailable and getEcpm read that map.
 * show takes the unit with the highest price, returns early through onAdShow when no unit exists
 * or the chosen one has no info, and maps each SDK show event onto a call of the caller's
 * AdShowCallBack. initialize must run for a unit before the other methods can see it.
 */
package com.poly.control

import android.app.Activity
import android.app.Application
import com.mitavio.sdk.api.ad.OMReward
import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.bean.OMAdInfo
import com.mitavio.sdk.api.bean.OMStatus
import com.mitavio.sdk.api.listener.OMAdLoadListener
import com.mitavio.sdk.api.listener.OMAdShowListener
import com.mitavio.sdk.RewardAd
import com.poly.control.Polymerization.idToPlatform
import com.poly.control.Polymerization.isAdmobInfo
import com.poly.control.Polymerization.log
import com.poly.control.Polymerization.toOMAdSceneType
import poly.ad.IPolyImpl
import poly.ad.callback.AdShowCallBack
import poly.ad.core.ADType
import poly.ad.params.IAdShowParams

/**
 * Describe:视频
 */
class PolymerizationReward : IPolyImpl, OMAdLoadListener {

    /**
     * Keyed by unit id; filled only by initialize and never cleared in this class.
     */
    @JvmField
    val rewardAds = HashMap<String, OMReward>()

    override fun onLoadStart() {
    }

    /**
     * The adId argument is not used; this is the highest getAdInfo()?.price across all units, with a null getAdInfo()
     * counted as -1.0. For example, 1.2 and null give 1.2. maxOf throws on an empty collection,
     * hence the guard.
     */
    override fun getEcpm(adId: String?): Double {
        if(rewardAds.isEmpty()) return -1.0
        return rewardAds.values.maxOf {
            it.getAdInfo()?.price ?: -1.0
        }
    }

    override fun onLoadSuccess(status: OMStatus?, info: OMAdInfo?, error: OMAdError?) {
        //广告加载完成监听，可以获取广告的广告源 和 ecpm
        if(status == OMStatus.OM_SUCCESS) {
            log("REWARD onAdLoadResult adId:${info?.adSourceName} ecpm:${info?.price}")
        } else {
            log("REWARD onAdLoadResult error ${error?.errorMsg}")
        }
    }

    override fun isAdAvailable(adId: String?): Boolean {
        if(rewardAds.isEmpty()) return false
        val tempTable = HashMap<String, OMReward>()
        rewardAds.forEach {
            // A null adId accepts any registered unit; otherwise only an exact key match counts,
            // loaded or not.
            if (adId == null || adId == it.key) {
                tempTable[it.key] = it.value
            }
        }
        return tempTable.isNotEmpty()
    }

    override fun initialize(context: Application, ids: Array<String>, isFirst: Boolean) {
        // Only the first id is read; an empty array throws NoSuchElementException.
        val unitId = ids.first()
        // An existing OMReward for the unit is kept, so a repeat call reloads that same object.
        if (rewardAds[unitId] == null) {
            rewardAds[unitId] = OMReward(unitId)
        }
        val ad = rewardAds[unitId]
        if (ad != null) {
            // Results come back to onLoadSuccess and onLoadFailed of this object.
            ad.load(isFirst, this)
            log("load reward $unitId")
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
        //拿到 ecpm 最大的广告
        val ad = rewardAds.maxByOrNull {
            it.value.getAdInfo()?.price ?: -1.0
        }?.value ?: return callback.onAdShow()
        // A null getAdInfo() scores -1.0, so the chosen unit has one only when no unit has a higher score.
        // In that case setScene(sceneId) and the cast are never reached.
        if (ad.getAdInfo() == null) return callback.onAdShow()
        // setScene(sceneId) is only set here when the show is not forced.
        if(!isForeShow) {
            ad.setScene(sceneId)
        }
        (ad.core as RewardAd).show(context, sceneId, sceneType.toOMAdSceneType(), object : OMAdShowListener {
            override fun onAdRevenue(omAdInfo: OMAdInfo?, revenue: Double) {
                // The platform is idToPlatform of the info's cacheTime, or of 0 when the info is
                // null.
                val adPlatform = idToPlatform(omAdInfo?.cacheTime ?: 0)
                val source = (omAdInfo?.adSourceName ?: "")
                // Revenue goes to callback.onAdClosed, with the last argument true unless
                // isAdmobInfo() holds for the info.
                callback.onAdClosed(adPlatform, source, revenue, !omAdInfo.isAdmobInfo())
                log("REWARD onAdShowSuccess ${omAdInfo?.toString()}")
            }
            override fun onAdShown(omAdInfo: OMAdInfo?) {
                // The shown event is passed on as callback.onAdClicked with platform, source name
                // and price, where a null info gives "" and 0.0.
                val adPlatform = idToPlatform(omAdInfo?.cacheTime ?: 0)
                val source = (omAdInfo?.adSourceName ?: "")
                val price = omAdInfo?.price ?: 0.0
                callback.onAdClicked(adPlatform, source, price)
            }
            override fun onAdClicked(omAdInfo: OMAdInfo?) {
                val adPlatform = idToPlatform(omAdInfo?.cacheTime ?: 0)
                // A click is reported as callback.onAdLoaded with the platform only.
                callback.onAdLoaded(adPlatform)
                log("REWARD onAdClicked ${omAdInfo?.toString()}")
            }
            override fun onAdOpened() {}
            override fun onAdShowFailed(omAdInfo: OMAdInfo?, omAdError: OMAdError?) {
                // Failure reports through onAdShow, as the early returns above do.
                callback.onAdShow()
                log("REWARD onAdShowFailed info:${omAdInfo?.toString()} error:${omAdError?.errorMsg}")
            }
            override fun onAdClose() {
                // Closing reports onAdLoadStateChanged(false).
                callback.onAdLoadStateChanged(false)
            }
        })
    }

    override fun isReady(): Boolean {
        if(rewardAds.isEmpty()) return false
        val tempTable = HashMap<String, OMReward>()
        rewardAds.forEach {
            // True once at least one unit has a non-null getAdInfo().
            if(it.value.getAdInfo() != null) {
                tempTable[it.key] = it.value
            }
        }
        return tempTable.isNotEmpty()
    }

    override fun load(sceneId: String) {
        rewardAds.forEach {
            it.value?.setScene(sceneId)
            // The inline forEach makes this return exit load, so only the first unit in HashMap
            // iteration order gets the scene.
            return //只给第一个广告设置场景
        }
    }

    override fun onLoadEnd() {
        log("REWARD cannotLoadAtTheSameTime")
    }

    /**
     * Whatever the status, this only logs, and the unit stays in rewardAds.
     */
    override fun onLoadFailed(status: OMStatus?, info: OMAdInfo?, error: OMAdError?) {
        //广告加载完成监听，可以获取广告的广告源 和 ecpm
        if(status == OMStatus.OM_SUCCESS) {
            log("REWARD onAdLoadResult 最高的 adId:${info?.adSourceName} ecpm:${info?.price}")
        } else {
            log("REWARD onAdLoadResult error ${error?.errorMsg}")
        }
    }
}
