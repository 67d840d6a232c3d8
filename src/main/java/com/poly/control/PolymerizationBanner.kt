/*
 * Wraps banner ads from the mitavio SDK behind the IPolyImpl interface, keeping one OMBanner per
 * ad unit id in a shared map. initialize creates and loads banners, load binds a scene to them,
 * and the query methods read the map. show picks the highest-priced banner, prepares the caller's
 * container view and renders into it. A per-call listener then forwards render, revenue, click,
 * failure and close events to the AdShowCallBack.
 */
package com.poly.control

import android.app.Activity
import android.app.Application
import androidx.core.content.ContextCompat
import com.healthapplines.healthsense.bloodsugarhub.R
import com.mitavio.sdk.api.ad.OMBanner
import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.bean.OMAdInfo
import com.mitavio.sdk.api.bean.OMStatus
import com.mitavio.sdk.api.listener.OMAdLoadListener
import com.mitavio.sdk.api.listener.OMAdRenderShowListener
import com.mitavio.sdk.BannerAd
import com.ui.basers.util.DisplayUtil
import com.poly.control.Polymerization.isAdmobInfo
import poly.ad.IPolyImpl
import poly.ad.callback.AdShowCallBack
import poly.ad.core.ADType
import poly.ad.params.BannerParams
import poly.ad.params.IAdShowParams

class PolymerizationBanner : IPolyImpl, OMAdLoadListener {

    /**
     * Keyed by ad unit id. Entries are only added in initialize and never removed here.
     */
    val banners = hashMapOf<String, OMBanner>()

    override fun initialize(context: Application, ids: Array<String>, isTagChild: Boolean) {
        // Only the first id is used, and first() throws on an empty array. A repeated id reuses
        // the existing OMBanner and loads it again.
        ids.first().also {
            if (banners[it] == null) banners[it] = OMBanner(it)
            banners[it]?.load(isTagChild, this)
        }
        Polymerization.log("load banner $ids")
    }

    override fun onLoadStart() {

    }

    override fun onLoadEnd() {
        Polymerization.log("BANNER cannotLoadAtTheSameTime")
    }

    override fun load(sceneId: String) {
        // Stops at the first banner whose setScene() result is non-null. Does nothing if the map is
        // empty.
        banners.firstNotNullOfOrNull { it.value.setScene(sceneId) }
    }

    /**
     * The message depends on status, not on which callback fired, and onLoadFailed builds the same
     * kind of message.
     */
    override fun onLoadSuccess(status: OMStatus?, adInfo: OMAdInfo?, error: OMAdError?) {
        Polymerization.log(
            if (status == OMStatus.OM_SUCCESS) "BANNER onAdLoadResult adId:${adInfo?.adSourceName} ecpm:${adInfo?.price}"
            else "BANNER onAdLoadResult error ${error?.errorMsg}"
        )
    }

    override fun onLoadFailed(status: OMStatus?, adInfo: OMAdInfo?, error: OMAdError?) {
        Polymerization.log(
            if (status == OMStatus.OM_SUCCESS) "BANNER onAdLoadResult 最高的 adId:${adInfo?.adSourceName} ecpm:${adInfo?.price}"
            else "BANNER onAdLoadResult error ${error?.errorMsg}"
        )
    }

    override fun show(
        context: Activity,
        sceneId: String,
        placeID: String?,
        callback: AdShowCallBack,
        showParams: IAdShowParams?,
        showNext: Boolean,
        sceneType: ADType
    ) {
        // The comparator ranks by price, with -1.0 when getAdInfo() is null. For example, prices
        // 1.2, none and 0.8 compare as 1.2, -1.0 and 0.8, so the 1.2 banner is chosen. Ties fall
        // to HashMap iteration order.
        banners.map { it.value }.maxWithOrNull { o1, o2 ->
            when {
                o1.getAdInfo()?.price ?: -1.0 > o2.getAdInfo()?.price ?: -1.0 -> 1
                o1.getAdInfo()?.price ?: -1.0 < o2.getAdInfo()?.price ?: -1.0 -> -1
                else -> 0
            }
        }?.also { banner ->
            (showParams as BannerParams?)?.also { params ->
                if (!showNext) banner.setScene(sceneId)
                // Clears any earlier ad and restyles the container before each render, including
                // re-entries from onRenderStart.
                params.view.run {
                    this.removeAllViewsInLayout() // 移除广告
                    setBackgroundColor(ContextCompat.getColor(this.context, R.color.white50))
                    setPadding(
                        0,
                        DisplayUtil.dpToPx(2f),
                        0,
                        DisplayUtil.dpToPx(2f)
                    )
                }
                (banner.core as BannerAd).show(
                    context,
                    params.view,
                    sceneId,
                    with(Polymerization) { sceneType.toOMAdSceneType() },
                    object : OMAdRenderShowListener {
                        // Each show call builds a new listener, so this flag starts false for
                        // every render.
                        private var hasShown = false

                        // Shows the banner again without binding the scene a second time
                        override fun onRenderStart() {
                            // Re-entry runs the price selection again, so it may pick a different
                            // banner, and it attaches a fresh listener with showNext true.
                            this@PolymerizationBanner.show(
                                context,
                                sceneId,
                                null,
                                callback = callback,
                                showParams = showParams,
                                showNext = true,
                                sceneType = sceneType
                            )
                        }

                        override fun onRenderEnd() {
                        }

                        override fun onAdRevenue(adInfo: OMAdInfo?, revenue: Double) {
                            // Only the first onAdRevenue() call for this listener takes the else branch.
                            // Later calls are logged as refreshes.
                            if (hasShown) {
                                Polymerization.log("BANNER onAdRefresh ${adInfo?.toString()}")
                                // The platform is derived from cacheTime, defaulting to 0. The
                                // last argument is true when adInfo is not an AdMob info.
                                callback.onAdFailed(
                                    Polymerization.idToPlatform(
                                        adInfo?.cacheTime ?: 0
                                    ),
                                    adInfo?.adSourceName ?: "",
                                    revenue,
                                    !adInfo.isAdmobInfo()
                                )
                            } else {
                                hasShown = true
                                callback.onAdClosed(
                                    Polymerization.idToPlatform(adInfo?.cacheTime ?: 0),
                                    adInfo?.adSourceName ?: "",
                                    revenue,
                                    !adInfo.isAdmobInfo()
                                )
                                Polymerization.log("BANNER onAdShowSuccess ${adInfo?.toString()}")
                            }
                        }

                        override fun onAdShown(adInfo: OMAdInfo?) {

                        }

                        override fun onAdClicked(adInfo: OMAdInfo?) {
                            // Clicks reach the callback through onAdLoaded, with the same
                            // cacheTime-based platform.
                            callback.onAdLoaded(
                                Polymerization.idToPlatform(
                                    adInfo?.cacheTime ?: 0
                                )
                            )
                            Polymerization.log("BANNER onAdClicked ${adInfo?.toString()}")
                        }

                        override fun onAdOpened() {
                        }

                        override fun onAdShowFailed(adInfo: OMAdInfo?, error: OMAdError?) {
                            // Show failures are reported through onAdShow, the same call used when
                            // no banner could be shown.
                            callback.onAdShow()
                            Polymerization.log("BANNER onAdShowFailed info:${adInfo?.toString()} error:${error!!.errorMsg}")
                        }

                        override fun onAdClose() {
                            // A closed banner reports false to onAdLoadStateChanged.
                            callback.onAdLoadStateChanged(false)
                        }
                    })
                // Returns so that the fallback onAdShow below runs only when nothing was rendered.
                return
            }

        }
        // Reached when the map is empty or showParams is null.
        callback.onAdShow()
    }

    /**
     * True if at least one banner currently has ad info.
     */
    override fun isReady(): Boolean =
        banners.filter { it.value.getAdInfo() != null }.isNotEmpty()

    /**
     * Checks only that the key is present, not whether that banner has loaded.
     */
    override fun isAdAvailable(sceneId: String?): Boolean =
        // A null sceneId matches any entry.
        banners.filter { sceneId == null || sceneId == it.key }.isNotEmpty()

    /**
     * placeID is ignored. Prices 0.5 and none give max(0.5, -1.0) = 0.5, and an empty map gives
     * -1.0.
     */
    override fun getEcpm(placeID: String?): Double =
        banners.map { it.value.getAdInfo()?.price ?: -1.0 }.maxOrNull() ?: -1.0
}
