/*
 * Bids a native slot of the mediation SDK against an entry of NativeAdCache keyed by the server's
 * unit_id. startBiddingRequest stores the id and fails the bid at once when there is no wrapper or
 * it is unavailable. Otherwise it attaches a CustomAssistNotify listener. On success that listener
 * builds a CustomNativeAd that carries customMap and passes it along with the price, unlike the
 * other formats, which pass null. getNetworkPlacementId returns the id from the last bidding call.
 */
package com.mitavio.sdk.api.toponCustom

import android.content.Context
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import com.anythink.nativead.unitgroup.api.CustomNativeAd
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter
import adcache.NativeAdCache
import java.util.UUID

class CustomAssistSDKNativeAdapter : CustomNativeAdapter() {
    /**
     * Typed with Any values so the same map can go to both setNetworkInfoMap and
     * getNetworkInfoMap.
     */
    private val customMap = hashMapOf<String, Any>("custom" to "admob")
    private var isReady = false
    private var placementId = ""

    override fun loadCustomNetworkAd(
        context: Context?,
        serverExtra: Map<String, Any>?,
        localExtra: Map<String, Any>?
    ) {
    }

    override fun destory() {}

    override fun getNetworkName(): String {
        return "custom"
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
        // A missing unit_id turns into "", and a value that is not a String throws on the cast.
        placementId = serverExtra["unit_id"] as String? ?: ""
        // The outcome is decided now if the wrapper is absent or unavailable, and later by the
        // listener otherwise.
        NativeAdCache.shared.wrappers[placementId]?.let { ad ->
            if (!ad.isAvailable()) {
                isReady = false
                biddingListener?.onC2SBiddingResultWithCache(
                    ATBiddingResult.fail("bid failed"),
                    null
                )
                // A non-local return, so nothing is attached to an unavailable wrapper.
                return true
            }
            ad.setListener(object : CustomAssistNotify {
                override fun onC2SSuccess(price: Double) {
                    val currency = ATAdConst.CURRENCY.USD
                    // Gives each success a distinct random bid id, and the price is reported in
                    // USD as received.
                    val bidId = UUID.randomUUID().toString()

                    isReady = true
                    // Is sent with the success as the cached ad object and carries the same
                    // network info map that the adapter reports.
                    val customNativeAd = CustomNativeAd()
                    customNativeAd.setNetworkInfoMap(customMap)
                    biddingListener?.onC2SBiddingResultWithCache(
                        ATBiddingResult.success(
                            price,
                            bidId,
                            null,
                            currency
                        ), customNativeAd
                    )
                }

                override fun onC2SFailed() {
                    isReady = false
                    biddingListener?.onC2SBiddingResultWithCache(
                        ATBiddingResult.fail("bid failed"),
                        null
                    )
                }

                // Resets readiness only, with no call to biddingListener.
                override fun onToponCustomUnReady() {
                    isReady = false
                }
            })
        } ?: run {
            isReady = false
            biddingListener?.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null)
        }
        // True on every path, since failures are reported through biddingListener.
        return true
    }
}
