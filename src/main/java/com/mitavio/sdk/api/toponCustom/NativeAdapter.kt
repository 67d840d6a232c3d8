/*
 * AnyThink custom native adapter driven by the ad holder NativeAdManager keeps under serverExtra's
 * unit_id. An invalid or missing holder fails the bid at once; otherwise a ToponNotify registered
 * on the holder later updates isReady and reports to the bidding listener, and on success also
 * passes a CustomNativeAd whose network info map is this adapter's customMap.
 */
package com.mitavio.sdk.api.toponCustom

import android.content.Context
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import com.anythink.nativead.unitgroup.api.CustomNativeAd
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter
import com.mitavio.sdk.NativeAdManager
import java.util.UUID

class NativeAdapter : CustomNativeAdapter() {

    private var isReady: Boolean = false

    /**
     * Declared as MutableMap<String, Any> and also assigned to each CustomNativeAd built on a
     * successful bid.
     */
    private val customMap: MutableMap<String, Any> = hashMapOf("custom" to "admob")

    private var placementId = ""

    override fun loadCustomNetworkAd(
        context: Context?,
        serverExtra: Map<String?, Any?>?,
        localExtra: Map<String?, Any?>?
    ) {
    }

    override fun getNetworkInfoMap(): Map<String, Any>? {
        return customMap
    }

    override fun getNetworkSDKVersion(): String {
        return ""
    }

    override fun getNetworkName(): String {
        return "custom"
    }

    override fun getNetworkPlacementId(): String {
        return placementId
    }

    override fun startBiddingRequest(
        context: Context?,
        serverExtra: Map<String, Any>,
        localExtra: Map<String?, Any?>?,
        biddingListener: ATBiddingListener?
    ): Boolean {
        // An absent unit_id yields an empty string; a value of another type makes the cast throw.
        val unitId = serverExtra["unit_id"] as String? ?: ""
        // Set before validation so the placement id matches the request even on failure.
        placementId = unitId
        val moBaseAd = NativeAdManager.instance.adHolders[unitId]
        // An invalid holder fails the bid synchronously; a null holder fails in the run block
        // below.
        if (moBaseAd != null && !moBaseAd.isValid) {
            isReady = false
            biddingListener?.onC2SBiddingResultWithCache(
                ATBiddingResult.fail("bid failed"), null
            )
            return true
        } else {
            // The holder fires these callbacks later; the run block covers the case where the safe
            // call yields null.
            moBaseAd?.addToponNotify(object : ToponNotify {
                override fun onC2SFailed() {
                    isReady = false
                    biddingListener?.onC2SBiddingResultWithCache(
                        ATBiddingResult.fail("bid failed"), null
                    )
                }

                override fun onC2SSuccess(price: Double) {
                    val currency: ATAdConst.CURRENCY = ATAdConst.CURRENCY.USD
                    val token: String = UUID.randomUUID().toString()
                    isReady = true
                    // A new CustomNativeAd is created per winning bid and handed to the listener
                    // with the result.
                    val atAdView = CustomNativeAd()
                    atAdView.networkInfoMap = customMap
                    biddingListener?.onC2SBiddingResultWithCache(
                        ATBiddingResult.success(
                            price, token, null, currency
                        ), atAdView
                    )
                }

                // Only resets readiness; the listener gets no result.
                override fun onToponCustomUnReady() {
                    isReady = false
                }
            }) ?: run {
                isReady = false
                biddingListener?.onC2SBiddingResultWithCache(
                    ATBiddingResult.fail("bid failed"), null
                )
            }
            // Every branch returns true, whether the bid failed now or will resolve later.
            return true
        }
    }

    override fun destory() {
    }
}
