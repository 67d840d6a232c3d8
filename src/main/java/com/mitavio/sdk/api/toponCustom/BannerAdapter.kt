/*
 * AnyThink custom banner adapter that takes its bid result from the ad holder BannerAdManager
 * keeps under serverExtra's unit_id. An invalid or absent holder fails the bid at once; otherwise
 * a registered ToponNotify later sets isReady and bannerView and reports a USD-priced success or a
 * failure to the bidding listener, and the getters only read that state.
 */
package com.mitavio.sdk.api.toponCustom

import android.content.Context
import android.view.View
import com.anythink.banner.unitgroup.api.CustomBannerAdapter
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import com.mitavio.sdk.BannerAdManager
import java.util.UUID

class BannerAdapter : CustomBannerAdapter() {

    /**
     * Set true only in onC2SSuccess; each failure, unready or invalid path resets it.
     */
    private var isReady: Boolean = false

    private val customMap: HashMap<String, String> = hashMapOf("custom" to "admob")

    /**
     * Non-null only between a successful bid and the next failure or unready callback.
     */
    private var bannerView: View? = null

    private var placementId = ""

    override fun loadCustomNetworkAd(
        context: Context?,
        serverExtra: Map<String?, Any?>?,
        localExtra: Map<String?, Any?>?
    ) {
    }

    override fun getBannerView(): View? {
        return bannerView
    }

    override fun isAdReady(): Boolean {
        return isReady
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
        localExtra: Map<String, Any>?,
        biddingListener: ATBiddingListener?
    ): Boolean {
        // A missing unit_id falls back to an empty string; a non-String value makes the cast
        // throw.
        val unitId = serverExtra["unit_id"] as String? ?: ""
        // Stored before any check so the placement id reflects the request even when the bid
        // fails.
        placementId = unitId
        val moBaseAd = BannerAdManager.instance.adHolders[unitId]
        // An existing but invalid holder fails the bid synchronously; a null holder goes to the
        // else branch and fails in the run block.
        if (moBaseAd != null && !moBaseAd.isValid) {
            isReady = false
            biddingListener?.onC2SBiddingResultWithCache(
                ATBiddingResult.fail("bid failed"), null
            )
            return true
        } else {
            // The run block executes when this safe call yields null, as it does for a missing
            // holder.
            moBaseAd?.addToponNotify(object : ToponNotify {

                override fun onC2SSuccess(price: Double) {
                    val currency: ATAdConst.CURRENCY = ATAdConst.CURRENCY.USD
                    val token: String = UUID.randomUUID().toString()
                    isReady = true
                    // A blank View built from the bidding context is what getBannerView returns
                    // after success.
                    bannerView = View(context)
                    biddingListener?.onC2SBiddingResultWithCache(
                        ATBiddingResult.success(price, token, null, currency), null
                    )
                }

                override fun onC2SFailed() {
                    isReady = false
                    bannerView = null
                    biddingListener?.onC2SBiddingResultWithCache(
                        ATBiddingResult.fail("bid failed"), null
                    )
                }

                // Clears state without notifying the bidding listener.
                override fun onToponCustomUnReady() {
                    isReady = false
                    bannerView = null
                }
            }) ?: run {
                isReady = false
                biddingListener?.onC2SBiddingResultWithCache(
                    ATBiddingResult.fail("bid failed"), null
                )
            }
            return true
        }
    }

    override fun destory() {
    }
}
