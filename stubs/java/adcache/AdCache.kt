// Stands in for the assist SDK's ad caches (adcache.*AdCache.shared) that the custom TopOn adapters bid from.
package adcache

import com.mitavio.sdk.api.toponCustom.CustomAssistNotify

open class AdCache {
    @JvmField val wrappers = HashMap<String, AdWrapper>()
}

class AdWrapper {
    // The price of the ad held, null while none is.
    @JvmField var price: Double? = null

    fun isAvailable() = price != null

    fun setListener(listener: CustomAssistNotify) {
        price?.let { listener.onC2SSuccess(it) } ?: listener.onC2SFailed()
    }
}

class BannerAdCache : AdCache() {
    companion object { @JvmField val shared = BannerAdCache() }
}

class InterstitialAdCache : AdCache() {
    companion object { @JvmField val shared = InterstitialAdCache() }
}

class NativeAdCache : AdCache() {
    companion object { @JvmField val shared = NativeAdCache() }
}

class RewardAdCache : AdCache() {
    companion object { @JvmField val shared = RewardAdCache() }
}

class SplashAdCache : AdCache() {
    companion object { @JvmField val shared = SplashAdCache() }
}
