/*
 * Lets the mediation SDK bid an interstitial slot using a wrapper held in InterstitialAdCache
 * under the server's unit_id. startBiddingRequest records the id and checks whether the wrapper
 * exists and is available. If so, it hands the wrapper a CustomAssistNotify listener, and that
 * listener's callbacks flip isReady and forward a success with a price or a failure to
 * biddingListener. isAdReady and getNetworkPlacementId expose what the last bidding call left
 * behind.
 */
package com.mitavio.sdk.api.toponCustom

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter
import adcache.InterstitialAdCache
import java.util.UUID

class CustomAssistSDKInterstitialAdapter : CustomInterstitialAdapter() {
    /**
     * Fixed single-entry map that getNetworkInfoMap hands back unchanged.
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
        // An absent unit_id becomes "", and a value that is not a String makes the cast throw.
        placementId = serverExtra["unit_id"] as String? ?: ""
        // A missing entry goes to the run block, where the bid fails right away.
        InterstitialAdCache.shared.wrappers[placementId]?.let { ad ->
            if (!ad.isAvailable()) {
                isReady = false
                biddingListener?.onC2SBiddingResultWithCache(
                    ATBiddingResult.fail("bid failed"),
                    null
                )
                // Returns from startBiddingRequest, not just the lambda, so the listener below is
                // skipped.
                return true
            }
            // The listener captures biddingListener, so the bid result is delivered whenever the
            // wrapper calls back, possibly after this method has returned.
            ad.setListener(object : CustomAssistNotify {
                override fun onC2SSuccess(price: Double) {
                    val currency = ATAdConst.CURRENCY.USD
                    // A random UUID per success keeps bid ids distinct. For example, a price of
                    // 2.0 is reported as 2.0 USD.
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

                // Only marks the adapter not ready and reports nothing.
                override fun onToponCustomUnReady() {
                    isReady = false
                }
            })
        } ?: run {
            isReady = false
            biddingListener?.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null)
        }
        // Returns true even when the bid failed, because the outcome travels through
        // biddingListener.
        return true
    }
}
