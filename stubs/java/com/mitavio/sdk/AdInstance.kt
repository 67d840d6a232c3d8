// Stands in for the mitavio ad SDK's AdInstance, a loaded ad, and the result type of each ad kind.
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdInfo

open class AdInstance(@JvmField val adInfo: OMAdInfo) {
    // ttl is in minutes from the load.
    fun isExpired() = System.currentTimeMillis() - adInfo.loadTime > adInfo.ttl * 60_000L
}

class AppOpenResult(adInfo: OMAdInfo) : AdInstance(adInfo)
class BannerResult(adInfo: OMAdInfo) : AdInstance(adInfo)
class InterstitialResult(adInfo: OMAdInfo) : AdInstance(adInfo)
class NativeResult(adInfo: OMAdInfo) : AdInstance(adInfo)
class RewardResult(adInfo: OMAdInfo) : AdInstance(adInfo)
class VideoResult(adInfo: OMAdInfo) : AdInstance(adInfo)
