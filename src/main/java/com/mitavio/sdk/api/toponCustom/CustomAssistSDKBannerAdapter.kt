/*
 * Bridges a banner slot of the mediation SDK to an entry of BannerAdCache found by the server's
 * unit_id. startBiddingRequest stores that id and then takes one of two paths. It either reports a
 * failed bid at once, or it attaches a CustomAssistNotify listener to the cached wrapper, whose
 * callbacks later set isReady and bannerView and report the price or the failure. isAdReady,
 * getBannerView and getNetworkPlacementId only read fields written on that path, so they reflect
 * the most recent bidding call.
 */
package com.mitavio.sdk.api.toponCustom

import android.content.Context
import android.view.View
import com.anythink.banner.unitgroup.api.CustomBannerAdapter
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import adcache.BannerAdCache
import java.util.UUID

class CustomAssistSDKBannerAdapter : CustomBannerAdapter() {

    /**
     * Returned as-is by getNetworkInfoMap, and holds one fixed entry.
     */
    private val customMap = hashMapOf("custom" to "admob")
    private var isReady = false
    /**
     * Is a fresh empty View built from the bidding context after a successful bid, and null after
     * a failure or an un-ready signal, so getBannerView gives null until a bid succeeds.
     */
    private var bannerView: View? = null
    private var placementId = ""


    override fun loadCustomNetworkAd(
        context: Context?,
        serverExtra: MutableMap<String, Any>?,
        localExtra: MutableMap<String, Any>?
    ) {}

    override fun destory() {}


    override fun getNetworkName(): String {
        return "custom"
    }

    override fun isAdReady(): Boolean {
        return isReady
    }

    override fun getBannerView(): View? {
        return bannerView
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
        // A missing or null unit_id becomes "", which is then looked up like any other key. A
        // value that is not a String makes the cast throw.
        placementId = serverExtra["unit_id"] as String? ?: ""
        // No wrapper for the id falls to the run block below. An unavailable wrapper fails at
        // once. Otherwise the outcome waits for the wrapper to call the listener.
        BannerAdCache.shared.wrappers[placementId]?.let { ad ->
            if (!ad.isAvailable()) {
                isReady = false
                biddingListener?.onC2SBiddingResultWithCache(
                    ATBiddingResult.fail("bid failed"),
                    null
                )
                // This non-local return leaves startBiddingRequest itself, so no listener is
                // attached to an unavailable wrapper.
                return true
            }
            ad.setListener(object : CustomAssistNotify {
                override fun onC2SSuccess(price: Double) {
                    val currency = ATAdConst.CURRENCY.USD
                    // Each success gets a new random id, and the price is passed on unchanged in
                    // USD. For example, onC2SSuccess(1.5) reports a bid of 1.5 USD.
                    val bidId = UUID.randomUUID().toString()

                    isReady = true
                    bannerView = View(context)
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
                    bannerView = null
                    biddingListener?.onC2SBiddingResultWithCache(
                        ATBiddingResult.fail("bid failed"),
                        null
                    )
                }

                // Clears local state only and sends nothing to biddingListener.
                override fun onToponCustomUnReady() {
                    isReady = false
                    bannerView = null
                }
            })
        } ?: run {
            isReady = false
            biddingListener?.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null)
        }
        // Every path returns true. Success or failure reaches the caller only through
        // biddingListener.
        return true
    }
}
