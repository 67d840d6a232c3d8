// Stands in for the mitavio ad SDK's per-kind ad managers and the holder of each placement's ad.
package com.mitavio.sdk

import com.mitavio.sdk.api.toponCustom.ToponNotify

open class AdManager {
    @JvmField val adHolders = HashMap<String, AdHolder>()

    val map: Map<String, AdHolder> get() = adHolders

    // A destroyed holder is replaced by a fresh one.
    fun holder(placementId: String): AdHolder =
        adHolders[placementId]?.takeIf { it.isValid } ?: AdHolder().also { adHolders[placementId] = it }

    fun getAdInstance(placementId: String): AdInstance? = adHolders[placementId]?.instance

    companion object {
        @JvmStatic
        fun clearAll() {
            for (manager in listOf(BannerAdManager.instance, InterstitialAdManager.instance, NativeAdManager.instance,
                RewardAdManager.instance, SplashAdManager.instance)) manager.adHolders.clear()
        }
    }
}

class BannerAdManager : AdManager() {
    companion object { @JvmField val instance = BannerAdManager() }
}

class InterstitialAdManager : AdManager() {
    companion object { @JvmField val instance = InterstitialAdManager() }
}

class NativeAdManager : AdManager() {
    companion object { @JvmField val instance = NativeAdManager() }
}

class RewardAdManager : AdManager() {
    companion object { @JvmField val instance = RewardAdManager() }
}

class SplashAdManager : AdManager() {
    companion object { @JvmField val instance = SplashAdManager() }
}

class AdHolder {
    @JvmField var instance: AdInstance? = null
    var isValid = true
        private set
    private val notifies = ArrayList<ToponNotify>()

    // Bids at once with the held ad's price; with no live ad held the bid fails.
    fun addToponNotify(notify: ToponNotify) {
        val ad = instance
        if (ad == null || ad.isExpired()) return notify.onC2SFailed()
        notifies.add(notify)
        notify.onC2SSuccess(ad.adInfo.price)
    }

    // Drops an expired ad; with notify set, the bids won with it are withdrawn.
    fun checkExpired(notify: Boolean) {
        if (instance?.isExpired() == true) drop(notify)
    }

    fun destroy() {
        isValid = false
        drop(true)
    }

    private fun drop(notify: Boolean) {
        instance = null
        if (notify) notifies.forEach { it.onToponCustomUnReady() }
        notifies.clear()
    }
}
