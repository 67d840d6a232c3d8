/*
 * AnyThink custom interstitial adapter whose bid outcome comes from the ad holder
 * InterstitialAdManager stores under the unit_id in serverExtra. startBiddingRequest fails the bid
 * at once for an invalid holder or none at all; otherwise it registers a ToponNotify whose
 * callbacks, fired later by the holder, set isReady and send the listener either a USD-priced
 * success with a random token or a failure.
 */
package com.mitavio.sdk.api.toponCustom

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter
import com.mitavio.sdk.InterstitialAdManager
import java.util.UUID

class InterstitialAdapter : CustomInterstitialAdapter() {

    /**
     * Flipped by the ToponNotify callbacks; only onC2SSuccess sets it true.
     */
    private var isReady: Boolean = false

    private val customMap: HashMap<String, String> = hashMapOf("custom" to "admob")

    private var placementId = ""

    override fun loadCustomNetworkAd(
        context: Context?,
        serverExtra: Map<String, Any>?,
        localExtra: Map<String?, Any?>?
    ) {
    }

    override fun isAdReady(): Boolean {
        return isReady
    }

    override fun show(activity: Activity?) {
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
        // Only a missing unit_id becomes an empty string; a non-String value makes the cast throw.
        val unitId = serverExtra["unit_id"] as String? ?: ""
        // Recorded first so getNetworkPlacementId returns the requested unit on every outcome.
        placementId = unitId
        val moBaseAd = InterstitialAdManager.instance.adHolders[unitId]
        // A holder that exists but is invalid fails immediately, before any notifier is
        // registered.
        if (moBaseAd != null && !moBaseAd.isValid) {
            isReady = false
            biddingListener?.onC2SBiddingResultWithCache(
                ATBiddingResult.fail("bid failed"), null
            )
            return true
        } else {
            // These callbacks may run after the method returns; a null holder skips registration
            // and reaches the run block.
            moBaseAd?.addToponNotify(object : ToponNotify {
                override fun onC2SFailed() {
                    isReady = false
                    biddingListener?.onC2SBiddingResultWithCache(
                        ATBiddingResult.fail("bid failed"), null
                    )
                }

                override fun onC2SSuccess(price: Double) {
                    val currency: ATAdConst.CURRENCY = ATAdConst.CURRENCY.USD
                    // A new random token per successful bid; the price is labelled USD.
                    val token: String = UUID.randomUUID().toString()
                    isReady = true
                    biddingListener?.onC2SBiddingResultWithCache(
                        ATBiddingResult.success(price, token, null, currency), null
                    )
                }

                // Unlike onC2SFailed, this sends nothing to the listener.
                override fun onToponCustomUnReady() {
                    isReady = false
                }
            }) ?: run {
                isReady = false
                biddingListener?.onC2SBiddingResultWithCache(
                    ATBiddingResult.fail("bid failed"), null
                )
            }
            // true is returned on every path, including failures reported through the listener.
            return true
        }
    }

    override fun destory() {
    }
}
