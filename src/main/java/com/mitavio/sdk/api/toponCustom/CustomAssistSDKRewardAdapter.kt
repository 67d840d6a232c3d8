/*
 * Connects a rewarded video slot of the mediation SDK to a wrapper in RewardAdCache selected by
 * the server's unit_id. startBiddingRequest saves the id, reports an immediate failure when no
 * available wrapper exists, and otherwise registers a CustomAssistNotify listener. Its success
 * callback sets isReady and reports the price in USD with a random bid id, while its failure
 * callback clears isReady and reports a failed bid. isAdReady returns whatever the latest callback
 * left.
 */
package com.mitavio.sdk.api.toponCustom

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter
import adcache.RewardAdCache
import java.util.UUID

class CustomAssistSDKRewardAdapter : CustomRewardVideoAdapter() {

    /**
     * Single fixed entry, returned unchanged by getNetworkInfoMap.
     */
    private val customMap = hashMapOf("custom" to "admob")
    private var isReady = false
    private var placementId = ""

    override fun loadCustomNetworkAd(
        context: Context?,
        serverExtra: MutableMap<String, Any>?,
        localExtra: MutableMap<String, Any>?
    ) {
    }

    override fun destory() {}

    override fun getNetworkName(): String {
        return "custom"
    }

    override fun show(activity: Activity?) {}
    override fun isAdReady(): Boolean {
        return isReady
    }

    override fun getNetworkInfoMap(): Map<String, Any> {
        return customMap
    }

    override fun getNetworkSDKVersion(): String {
        return ""
    }

    override fun getNetworkPlacementId(): String {
        return placementId
    }

    override fun startBiddingRequest(
        context: Context?,
        serverExtra: Map<String, Any>,
        localExtra: Map<String, Any>?,
        biddingListener: ATBiddingListener?
    ): Boolean {
        // An absent or null unit_id is treated as "". A value that is not a String makes the cast
        // throw.
        placementId = serverExtra["unit_id"] as String? ?: ""
        // The cache lookup decides the path: a missing entry goes to the run block, an unavailable
        // one fails below, and an available one waits on the listener.
        RewardAdCache.shared.wrappers[placementId]?.let { ad ->
            if (!ad.isAvailable()) {
                isReady = false
                biddingListener?.onC2SBiddingResultWithCache(
                    ATBiddingResult.fail("bid failed"),
                    null
                )
                // Exits startBiddingRequest directly, so no listener is registered.
                return true
            }
            ad.setListener(object : CustomAssistNotify {
                override fun onC2SSuccess(price: Double) {
                    val currency = ATAdConst.CURRENCY.USD
                    // A new UUID on each success. For example, onC2SSuccess(0.8) yields a success
                    // of 0.8 USD with a fresh id.
                    val bidId = UUID.randomUUID().toString()

                    isReady = true
                    biddingListener?.onC2SBiddingResultWithCache(
                        ATBiddingResult.success(
                            price,
                            bidId,
                            null,
                            currency
                        ), null
                    )
                }

                override fun onC2SFailed() {
                    isReady = false
                    biddingListener?.onC2SBiddingResultWithCache(
                        ATBiddingResult.fail("bid failed"),
                        null
                    )
                }

                // Drops readiness without telling biddingListener anything.
                override fun onToponCustomUnReady() {
                    isReady = false
                }
            })
        } ?: run {
            isReady = false
            biddingListener?.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null)
        }
        // The return is always true, and the real outcome goes through biddingListener.
        return true
    }
}
