/*
 * Open no-op AdShowCallBack, so subclasses override only the events they need, and canShow answers
 * true by default.
 */
package poly.ad.callback

import poly.ad.core.ADType
import poly.ad.model.Platform

open class SimpleAdShowCallBack :
    AdShowCallBack {
    override fun onAdDismissed() {
    }

    /**
     * These parameters are renamed from the interface's platform, code, message and isFb, and
     * Kotlin binds named arguments by the names of the receiver's static type.
     */
    override fun onAdFailed(adPlatform: Platform, adId: String, ecpm: Double, loadOnly: Boolean) {
        //广告加载失败
    }

    override fun onAdLoadStateChanged(isLoading: Boolean) {
        //广告加载状态
    }

    override fun onAdLoaded(adPlatform: Platform) {
        //广告加载成功
    }

    override fun onAdClosed(adPlatform: Platform, adId: String, ecpm: Double, loadOnly: Boolean, adType: ADType?) {
    }

    override fun onAdShow() {
        //广告显示
    }

    override fun onAdClicked(adPlatform: Platform, adId: String, ecpm: Double) {
    }

    override fun onReward() {
    }

    override fun canShow(): Boolean = true

}
