/*
 * Places a splash slot of the mediation SDK into client-side bidding, backed by a wrapper that
 * SplashAdCache stores under the server's unit_id. startBiddingRequest keeps the id and fails at
 * once if the wrapper is missing or unavailable. Otherwise it attaches a CustomAssistNotify
 * listener whose callbacks decide later whether a priced success or a failure reaches
 * biddingListener. isReady follows those callbacks, and isAdReady and getNetworkPlacementId report
 * the state from the most recent bidding call.
 */
package com.mitavio.sdk.api.toponCustom

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter
import adcache.SplashAdCache
import java.util.UUID

class CustomAssistSDKSplashAdapter : CustomSplashAdapter() {

    /**
     * Returned as-is by getNetworkInfoMap and holds one fixed entry.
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

    override fun isAdReady(): Boolean {
        return isReady
    }

    override fun show(activity: Activity?, container: ViewGroup?) {}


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
        // A missing unit_id falls back to "". A value that is not a String throws on the cast.
        placementId = serverExtra["unit_id"] as String? ?: ""
        // Without a wrapper the run block below fails the bid at once. With one, availability is
        // checked first.
        SplashAdCache.shared.wrappers[placementId]?.let { ad ->
            if (!ad.isAvailable()) {
                isReady = false
                biddingListener?.onC2SBiddingResultWithCache(
                    ATBiddingResult.fail("bid failed"),
                    null
                )
                // Non-local return out of startBiddingRequest, so an unavailable wrapper gets no
                // listener.
                return true
            }
            // The listener keeps a reference to biddingListener, so the bid result arrives only
            // when the wrapper calls it.
            ad.setListener(object : CustomAssistNotify {
                override fun onC2SSuccess(price: Double) {
                    val currency = ATAdConst.CURRENCY.USD
                    // Each success gets a unique random bid id. For example, a price of 3.2 is
                    // reported as 3.2 USD.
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

                // Marks the adapter not ready and sends nothing to biddingListener.
                override fun onToponCustomUnReady() {
                    isReady = false
                }
            })
        } ?: run {
            isReady = false
            biddingListener?.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null)
        }
        // Always true. Failures are signalled through biddingListener, not through this value.
        return true
    }
}
