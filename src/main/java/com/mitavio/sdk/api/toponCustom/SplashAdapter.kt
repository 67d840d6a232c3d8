/*
 * AnyThink custom splash adapter whose bidding result depends on the ad holder SplashAdManager
 * keeps under serverExtra's unit_id. An invalid or absent holder fails the bid at once; otherwise
 * a ToponNotify registered on that holder later sets isReady and reports either a USD-priced
 * success with a random token or a failure to the bidding listener, and isAdReady only reads that
 * flag.
 */
package com.mitavio.sdk.api.toponCustom

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter
import com.mitavio.sdk.SplashAdManager
import java.util.UUID

class SplashAdapter : CustomSplashAdapter() {

    /**
     * Becomes true only in onC2SSuccess; every other path resets it to false.
     */
    private var isReady: Boolean = false

    private val customMap: HashMap<String, String> = hashMapOf("custom" to "admob")

    private var placementId = ""

    override fun loadCustomNetworkAd(
        context: Context?,
        serverExtra: Map<String?, Any?>?,
        localExtra: Map<String?, Any?>?
    ) {
    }

    override fun isAdReady(): Boolean {
        return isReady
    }

    override fun show(activity: Activity?, container: ViewGroup?) {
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
        // Falls back to an empty string when unit_id is missing; a non-String value makes the cast
        // throw.
        val unitId = serverExtra["unit_id"] as String? ?: ""
        // Assigned before checks so the placement id reflects the request even on failure.
        placementId = unitId
        val moBaseAd = SplashAdManager.instance.adHolders[unitId]
        // A present but invalid holder fails synchronously; a null holder reaches the run block
        // instead.
        if (moBaseAd != null && !moBaseAd.isValid) {
            isReady = false
            biddingListener?.onC2SBiddingResultWithCache(
                ATBiddingResult.fail("bid failed"), null
            )
            return true
        } else {
            // The holder invokes these later, writing isReady; the run block handles the safe call
            // yielding null.
            moBaseAd?.addToponNotify(object : ToponNotify {
                override fun onC2SFailed() {
                    isReady = false
                    biddingListener?.onC2SBiddingResultWithCache(
                        ATBiddingResult.fail("bid failed"), null
                    )
                }

                override fun onC2SSuccess(price: Double) {
                    val currency: ATAdConst.CURRENCY = ATAdConst.CURRENCY.USD
                    // A fresh random token for each successful bid, priced in USD.
                    val token: String = UUID.randomUUID().toString()
                    isReady = true
                    biddingListener?.onC2SBiddingResultWithCache(
                        ATBiddingResult.success(price, token, null, currency), null
                    )
                }

                // Resets readiness without reporting anything to the listener.
                override fun onToponCustomUnReady() {
                    isReady = false
                }
            }) ?: run {
                isReady = false
                biddingListener?.onC2SBiddingResultWithCache(
                    ATBiddingResult.fail("bid failed"), null
                )
            }
            // Returns true on all paths; the actual outcome is reported through the listener.
            return true
        }
    }

    override fun destory() {
    }
}
