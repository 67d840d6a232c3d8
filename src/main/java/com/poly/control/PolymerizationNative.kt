/*
 * Wraps native ads from the mitavio SDK behind the IPolyImpl interface, keeping one OMNative per
 * id in the shared ads map. initialize must run first: it creates or reuses the OMNative for the
 * first id and loads it with this object as the load listener, whose callbacks only log. getEcpm,
 * isReady, isAdAvailable and load read that map and return defaults while it is empty. show picks
 * the stored ad with the highest price and inflates a layout chosen from NativeParams. It binds
 * that layout into a NativeAdView, hands it to the SDK, and forwards render and show events to
 * AdShowCallBack and Polymerization.initCallback.
 */
package com.poly.control

import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.healthapplines.healthsense.bloodsugarhub.R
import com.mitavio.sdk.NativeAd
import com.mitavio.sdk.api.ad.OMNative
import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.bean.OMAdInfo
import com.mitavio.sdk.api.bean.OMStatus
import com.mitavio.sdk.api.listener.OMAdLoadListener
import com.mitavio.sdk.api.listener.OMAdRenderShowListener
import com.mitavio.sdk.api.nativead.AdIconView
import com.mitavio.sdk.api.nativead.MediaView
import com.mitavio.sdk.api.nativead.NativeAdView
import com.poly.control.Polymerization.isAdmobInfo
import com.poly.control.Polymerization.toOMAdSceneType
import poly.ad.IPolyImpl
import poly.ad.callback.AdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.params.IAdShowParams
import poly.ad.params.NativeParams

class PolymerizationNative : IPolyImpl, OMAdLoadListener {

    /**
     * Keyed by the id string passed to initialize, which is also the id each OMNative is built
     * with; entries are added but never removed here.
     */
    val ads = HashMap<String, OMNative>()

    override fun onLoadStart() {

    }

    /**
     * The adk argument is not used, so the result spans every stored ad.
     */
    override fun getEcpm(adk: String?): Double {

        // The empty check is needed because maxOf throws NoSuchElementException on an empty
        // collection. Entries with a null getAdInfo() count as -1.0, so values 0.8 and null give 0.8.
        return if (ads.isEmpty()) -1.0 else {
            ads.values.maxOf {
                it.getAdInfo()?.price ?: -1.0
            }
        }
    }

    override fun isReady(): Boolean {
        return if (ads.isEmpty()) false else {
            // True only if at least one stored ad has a non-null getAdInfo(). The isEmpty check just
            // short-circuits.
            val filter = ads.filter { it.value.getAdInfo() != null }
            filter.isNotEmpty()
        }
    }

    /**
     * With adk null, any non-empty map gives true; with adk "x", the result is true only if "x" is
     * a key, whether or not that ad has loaded info.
     */
    override fun isAdAvailable(adk: String?): Boolean {

        return if (ads.isEmpty()) false else {

            // The copy is only used to test whether any entry matched, so it acts as an existence
            // check.
            val newMap = HashMap<String?, OMNative?>()

            ads.forEach {
                if (adk == null || adk == it.key) {
                    newMap[it.key] = it.value
                }
            }

            return newMap.isNotEmpty()
        }

    }

    /**
     * Only the first id is used and context is not read; the remaining ids are ignored.
     */
    override fun initialize(
        context: Application,
        ids: Array<String>,
        isCache: Boolean
    ) {

        // first() throws NoSuchElementException when ids is empty.
        ids.first().let { firstKey ->
            if (ads[firstKey] == null) {
                // Reusing an existing entry means a repeated initialize with the same first id
                // reloads the same OMNative instead of adding a second one.
                ads[firstKey] = OMNative(firstKey)
            }

            // Passing this makes the onLoad* methods below the listener for the load.
            ads[firstKey]?.load(isCache, this)

            Polymerization.log("load native $firstKey")
        }

    }

    /**
     * Logs the source name and price on OM_SUCCESS, otherwise the SDK error message; no state
     * changes.
     */
    override fun onLoadSuccess(result: OMStatus?, adInfo: OMAdInfo?, error: OMAdError?) {
        if (result == OMStatus.OM_SUCCESS) {
            Polymerization.log(
                "NATIVE onAdLoadResult adId:${adInfo?.adSourceName} ecpm:${
                    adInfo?.price
                }"
            )
        } else {
            Polymerization.log(
                "NATIVE onAdLoadResult error ${
                    error?.errorMsg
                }"
            )
        }
    }

    /**
     * Has the same two branches as onLoadSuccess, keyed on OM_SUCCESS, and only logs.
     */
    override fun onLoadFailed(result: OMStatus?, adInfo: OMAdInfo?, error: OMAdError?) {
        if (result == OMStatus.OM_SUCCESS) {
            Polymerization.log(
                "NATIVE onAdLoadResult 最高的 adId:${adInfo?.adSourceName} ecpm:${adInfo?.price}"
            )
        } else {
            Polymerization.log(
                "NATIVE onAdLoadResult error ${error?.errorMsg}"
            )
        }
    }

    /**
     * Logs a fixed message at the end of a load.
     */
    override fun onLoadEnd() {
        Polymerization.log(
            "NATIVE cannotLoadAtTheSameTime"
        )
    }

    override fun show(
        context: Activity,
        sceneId: String,
        adKey: String?,
        callback: AdShowCallBack,
        adParams: IAdShowParams?,
        isHidden: Boolean,
        sceneType: ADType
    ) {

        // Ads without info rank at -1.0, so with prices 0.5 and null the 0.5 entry wins; an empty
        // map yields null and falls to the run block at the end.
        val maxBy1 = ads.maxByOrNull {
            it.value.getAdInfo()?.price ?: -1.0
        }

        maxBy1?.value?.let { ad ->

            if (adParams == null) {
                callback.onAdShow()
                return
            }

            // The smart cast makes nativeType and view readable below; any other IAdShowParams
            // type throws ClassCastException.
            adParams as NativeParams

            // Used as an expression, the when must cover every NativeType, so a new type needs a
            // layout entry here before this compiles.
            val layoutRes = when (adParams.nativeType) {
                NativeType.Native1 -> R.layout.layout_native_ad1
                NativeType.NATIVE_AD1_LIGHT -> R.layout.layout_native_ad1_light
                NativeType.NATIVE_AD1_2 -> R.layout.layout_native_ad1_2
                NativeType.NATIVE_AD1_3 -> R.layout.layout_native_ad1_3
                NativeType.NATIVE_AD2 -> R.layout.layout_native_ad2
                NativeType.NATIVE_AD3 -> R.layout.layout_native_ad3
                NativeType.NATIVE_AD4 -> R.layout.layout_native_ad4
                NativeType.NATIVE_AD5 -> R.layout.layout_native_ad5
                NativeType.NATIVE_AD6 -> R.layout.layout_native_ad6
                NativeType.NATIVE_AD7 -> R.layout.layout_native_ad7
                NativeType.NATIVE_AD8 -> R.layout.layout_native_ad8
                NativeType.NATIVE_AD9 -> R.layout.layout_native_ad9
                NativeType.NATIVE_AD9_1 -> R.layout.layout_native_ad9_1
                NativeType.NATIVE_AD10 -> R.layout.layout_native_ad10
                NativeType.NATIVE_AD11 -> R.layout.layout_native_ad11
                NativeType.NATIVE_BANNER -> R.layout.layout_native_banner
                NativeType.NATIVE_BIG_AD -> R.layout.layout_native_ad_big1
                NativeType.NATIVE_BIG_AD2 -> R.layout.layout_native_ad_big2
                NativeType.NATIVE_INSIDE -> R.layout.layout_native_ad12
                NativeType.NATIVE_INSIDE2 -> R.layout.layout_native_ad13
            }

            // Inflating with a null root drops the XML root's layout params, which is why addView
            // below supplies MATCH_PARENT width and WRAP_CONTENT height.
            val adView = LayoutInflater.from(context).inflate(layoutRes, null)

            val adTitle = adView.findViewById<TextView>(com.healthapplines.healthsense.bloodsugarhub.R.id.ad_title)
            val adDesc = adView.findViewById<TextView>(com.healthapplines.healthsense.bloodsugarhub.R.id.ad_desc)
            val ad_btn = adView.findViewById<TextView>(com.healthapplines.healthsense.bloodsugarhub.R.id.ad_btn)
            val ad_icon = adView.findViewById<ImageView>(com.healthapplines.healthsense.bloodsugarhub.R.id.iv_ad)
            // findViewById returns null when a layout lacks one of these ids, so each layout
            // should contain all six views.
            val mediaView = adView.findViewById<MediaView>(com.healthapplines.healthsense.bloodsugarhub.R.id.ad_media)

            val nativeAdView = NativeAdView(context)

            val ad_icon_media = adView.findViewById<AdIconView>(com.healthapplines.healthsense.bloodsugarhub.R.id.ad_icon_media)

            nativeAdView.addView(
                adView, ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            )
            // These assignments register which inflated views the SDK fills with title,
            // description, icon, button, media and ad flag.
            nativeAdView.titleView = adTitle
            nativeAdView.descView = adDesc
            nativeAdView.adIconView = ad_icon_media
            nativeAdView.callToActionView = ad_btn
            nativeAdView.mediaView = mediaView
            nativeAdView.adFlagView = ad_icon

            // When the chosen ad has info, the caller gets onAdDismissed and the container is
            // emptied before the new view goes in; removeAllViewsInLayout does not itself request
            // a relayout.
            ad.getAdInfo()?.let {
                callback.onAdDismissed()
                adParams.view.removeAllViewsInLayout()
            }

            if (!isHidden) {
                // The delayed-ready retry passes isHidden = true, so setScene(sceneId) is not called a
                // second time.
                ad.setScene(sceneId)
            }

            // Recorded before the SDK show call, so the event reports readiness at the moment of
            // the attempt.
            val isReady = ad.getAdInfo() != null
            Polymerization.initCallback?.onEvent(
                "AD_Start_Show",
                "IsReady" to if (isReady) "1" else "0",
                "AdType" to "NATIVE",
                "SceneId" to sceneId
            )

            (ad.core as NativeAd).show(
                context,
                adParams.view,
                nativeAdView,
                sceneId,
                sceneType.toOMAdSceneType(),
                object : OMAdRenderShowListener {
                    override fun onRenderStart() {
                        Polymerization.log("NATIVE onAdDelayReady")
                        // Retry showing once the delayed ad is ready, if the caller still waits for it
                        if (callback.canShow()) {
                            // adKey is null and the whole selection runs again, so the retry may
                            // pick a different highest-priced ad and inflates a fresh view.
                            show(
                                context,
                                sceneId,
                                null,
                                callback = callback,
                                adParams = adParams,
                                isHidden = true,
                                sceneType = sceneType
                            )
                        }
                    }

                    override fun onRenderEnd() {

                    }

                    override fun onAdShown(adInfo: OMAdInfo?) {

                    }

                    override fun onAdClicked(adInfo: OMAdInfo?) {
                        // A missing adInfo makes 0 the value passed to idToPlatform.
                        val platform = Polymerization.idToPlatform(adInfo?.cacheTime ?: 0)
                        callback.onAdLoaded(platform)

                        Polymerization.log(
                            "NATIVE onAdClicked ${adInfo?.toString()}"
                        )
                    }

                    override fun onAdOpened() {

                    }

                    override fun onAdRevenue(impressionData: OMAdInfo?, adValue: Double) {
                        val platform = Polymerization.idToPlatform(impressionData?.cacheTime ?: 0)
                        // Passes the platform, the source name (empty when missing), the reported
                        // value and the negation of isAdmobInfo to the callback.
                        callback.onAdClosed(
                            platform,
                            impressionData?.adSourceName ?: "",
                            adValue,
                            !impressionData.isAdmobInfo()
                        )
                        Polymerization.log(
                            "NATIVE onAdShowSuccess ${impressionData?.toString()}"
                        )
                    }

                    override fun onAdClose() {
                        // The SDK's close event is reported to the caller as
                        // onAdLoadStateChanged(false).
                        callback.onAdLoadStateChanged(false)
                    }

                    override fun onAdShowFailed(adInfo: OMAdInfo?, error: OMAdError?) {
                        val message = error!!.errorMsg
                        val msg = message ?: ""
                        // A null errorMsg is sent as an empty Msg, while the log line below prints
                        // the raw message.
                        Polymerization.initCallback?.onEvent(
                            "AD_Show_Fail",
                            "Code" to error.errorCode.toString(),
                            "Msg" to msg,
                            "AdType" to "NATIVE",
                            "SceneId" to sceneId
                        )

                        // After a failed show the caller is released through onAdShow, the same
                        // call used when no ad is available.
                        callback.onAdShow()
                        Polymerization.log(
                            "NATIVE onAdShowFailed info:${adInfo?.toString()} error:$message"
                        )
                    }
                })

        } ?: kotlin.run {
            // Reached when the map is empty, so callers always get onAdShow when there is nothing
            // to show.
            callback.onAdShow()
        }
    }

    override fun load(sceneId: String) {
        // Only the first available ad receives the scene
        for (entry in ads) {
            // HashMap iteration order is not insertion order, so with several keys the ad that
            // gets the scene is not tied to initialize order.
            val ad = entry.value ?: continue
            ad.setScene(sceneId)
            break
        }
    }
}
