/*
 * AnyThink custom rewarded-video adapter that reads its bid result from the ad holder
 * RewardAdManager stores under the unit_id in serverExtra. An invalid or absent holder fails the
 * bid at once; otherwise a ToponNotify registered on the holder later sets isReady and sends the
 * bidding listener a USD-priced success with a random token or a failure, and isAdReady only
 * reflects that flag.
 */
package com.mitavio.sdk.api.toponCustom

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter
import com.mitavio.sdk.RewardAdManager
import java.util.UUID

class RewardAdapter : CustomRewardVideoAdapter() {

    /**
     * true only after onC2SSuccess; failure, unready and invalid paths all reset it.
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
        // A missing unit_id becomes an empty string; a non-String value makes the cast throw.
        val unitId = serverExtra["unit_id"] as String? ?: ""
        // Saved first so getNetworkPlacementId reports this unit whatever the outcome.
        placementId = unitId
        val moBaseAd = RewardAdManager.instance.adHolders[unitId]
        // An existing holder that is no longer valid fails the bid right away.
        if (moBaseAd != null && !moBaseAd.isValid) {
            isReady = false
            biddingListener?.onC2SBiddingResultWithCache(
                ATBiddingResult.fail("bid failed"), null
            )
            return true
        } else {
            // Callbacks may fire after this method returns; when the safe call yields null, as for
            // a missing holder, the run block fails the bid.
            moBaseAd?.addToponNotify(object : ToponNotify {
                override fun onC2SFailed() {
                    isReady = false
                    biddingListener?.onC2SBiddingResultWithCache(
                        ATBiddingResult.fail("bid failed"), null
                    )
                }

                override fun onC2SSuccess(price: Double) {
                    val currency: ATAdConst.CURRENCY = ATAdConst.CURRENCY.USD
                    // Each success gets its own random token; the currency is always USD.
                    val token: String = UUID.randomUUID().toString()
                    isReady = true
                    biddingListener?.onC2SBiddingResultWithCache(
                        ATBiddingResult.success(price, token, null, currency), null
                    )
                }

                // No listener call here, unlike onC2SFailed.
                override fun onToponCustomUnReady() {
                    isReady = false
                }
            }) ?: run {
                isReady = false
                biddingListener?.onC2SBiddingResultWithCache(
                    ATBiddingResult.fail("bid failed"), null
                )
            }
            // true is returned on every path, including immediate failures.
            return true
        }
    }

    override fun destory() {
    }
}
