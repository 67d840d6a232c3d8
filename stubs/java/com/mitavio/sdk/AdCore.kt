// Stands in for the mitavio ad SDK's AdCore, the loader and shower of one placement, and each ad kind's core.
package com.mitavio.sdk

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.bean.OMAdInfo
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
        // No ad network answers here: only a rewarded placement fills (with a placeholder), and the waterfall reports
        // what the holder keeps.
        if (holder.instance == null) holder.instance = fill()
        WaterfallLoadLambda(LoadRequest(instances, placementId, listener))()
        listener?.onLoadEnd()
    }

    // The ad that a load finds, or null when nothing fills.
    protected open fun fill(): AdInstance? = null

    // The held ad's info, marked with the scene it shows in.
    protected fun held(sceneId: String, sceneType: OMAdSceneType?): OMAdInfo? {
        val info = instances.getAdInstance(placementId)?.adInfo
        info?.sceneName = sceneId.ifEmpty { sceneName }
        info?.scene = sceneType
        return info
    }

    // This stand-in draws no ad of the other kinds: every show fails, and the caller goes on as with no fill.
    protected fun showNone(sceneId: String, sceneType: OMAdSceneType?, listener: OMAdShowListener?) {
        listener?.onAdShowFailed(held(sceneId, sceneType), OMAdError(-10007, "ERROR_SHOW_NONE_AD"))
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
    override fun fill() = RewardResult(OMAdInfo("placeholder", System.currentTimeMillis(), placementId))

    /**
     * Shows a plain placeholder screen in place of the video, and reports the show (with its revenue). Closed after it
     * has shown, the ad has been watched: onAdShown (which the app takes as the earned reward), then onAdClose. The ad
     * is used up, and the next one loads as it closes.
     */
    fun show(activity: Activity, sceneId: String, sceneType: OMAdSceneType?, listener: OMAdShowListener?) {
        val info = held(sceneId, sceneType) ?: return showNone(sceneId, sceneType, listener)
        holders.holder(placementId).instance = null
        Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(FrameLayout(activity).apply {
                setBackgroundColor(Color.rgb(0x37, 0x47, 0x4F))
                addView(Button(activity).apply {
                    setText(android.R.string.ok)
                    setOnClickListener { dismiss() }
                }, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
            })
            setOnShowListener {
                listener?.onAdOpened()
                listener?.onAdRevenue(info, info.price)
            }
            setOnDismissListener {
                holders.holder(placementId).instance = fill()
                listener?.onAdShown(info)
                listener?.onAdClose()
            }
        }.show()
    }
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
