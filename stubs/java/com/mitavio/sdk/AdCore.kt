// Stands in for the mitavio ad SDK's AdCore, the loader and shower of one placement, and each ad kind's core.
package com.mitavio.sdk

import android.app.Activity
import android.view.ViewGroup
import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.bean.OMAdSceneType
import com.mitavio.sdk.api.listener.OMAdLoadListener
import com.mitavio.sdk.api.listener.OMAdRenderShowListener
import com.mitavio.sdk.api.listener.OMAdShowListener
import com.mitavio.sdk.api.nativead.NativeAdView

abstract class AdCore<Y : AdInstance>(
    @JvmField val placementId: String,
    @JvmField val holders: AdManager
) {
    // The instances a load leaves are kept by the placement's holder.
    @JvmField val instances = holders
    private var sceneName = ""

    fun setScene(scene: String) {
        sceneName = scene
    }

    fun load(forceRefresh: Boolean, listener: OMAdLoadListener?) {
        listener?.onLoadStart()
        val holder = holders.holder(placementId)
        if (forceRefresh) holder.instance = null
        holder.checkExpired(true)
        // No ad network answers here, so the waterfall adds nothing and reports what the holder keeps.
        WaterfallLoadLambda(LoadRequest(instances, placementId, listener))()
        listener?.onLoadEnd()
    }

    // This stand-in draws no ad: every show fails, and the caller goes on as with no fill.
    protected fun showNone(sceneId: String, sceneType: OMAdSceneType?, listener: OMAdShowListener?) {
        val info = instances.getAdInstance(placementId)?.adInfo
        info?.sceneName = sceneId.ifEmpty { sceneName }
        info?.scene = sceneType
        listener?.onAdShowFailed(info, OMAdError(-10007, "ERROR_SHOW_NONE_AD"))
    }
}

class AppOpenAd2(placementId: String) : AdCore<AppOpenResult>(placementId, SplashAdManager.instance) {
    fun show(activity: Activity, sceneId: String, sceneType: OMAdSceneType?, listener: OMAdShowListener?) =
        showNone(sceneId, sceneType, listener)
}

class InterstitialAd2(placementId: String) : AdCore<InterstitialResult>(placementId, InterstitialAdManager.instance) {
    fun show(activity: Activity, sceneId: String, sceneType: OMAdSceneType?, listener: OMAdShowListener?) =
        showNone(sceneId, sceneType, listener)
}

class RewardAd(placementId: String) : AdCore<RewardResult>(placementId, RewardAdManager.instance) {
    fun show(activity: Activity, sceneId: String, sceneType: OMAdSceneType?, listener: OMAdShowListener?) =
        showNone(sceneId, sceneType, listener)
}

class VideoAd(placementId: String) : AdCore<VideoResult>(placementId, RewardAdManager.instance)

class BannerAd(placementId: String) : AdCore<BannerResult>(placementId, BannerAdManager.instance) {
    fun show(activity: Activity, container: ViewGroup?, sceneId: String, sceneType: OMAdSceneType?, listener: OMAdRenderShowListener?) =
        showNone(sceneId, sceneType, listener)
}

class NativeAd(placementId: String) : AdCore<NativeResult>(placementId, NativeAdManager.instance) {
    fun show(
        activity: Activity, container: ViewGroup?, adView: NativeAdView, sceneId: String,
        sceneType: OMAdSceneType?, listener: OMAdRenderShowListener?
    ) = showNone(sceneId, sceneType, listener)
}
