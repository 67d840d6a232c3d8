/*
 * Connects the aggregation interface to the OM ad SDK, running it under TradPlus mediation. init
 * copies AdInitParams into SdkManager, builds an AdLoader if the SDK is not yet initialized, and
 * forwards SDK reports to the init callback. preloadAds, getEcpm and showAd then route by ADType
 * to one of five per-format implementations. handleUmp runs the Google UMP consent flow, and
 * release drops held ads and the loader.
 */
package com.poly.control

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.gson.JsonObject
import com.mitavio.sdk.AdLoader
import com.mitavio.sdk.AdManager
import com.mitavio.sdk.SdkManager
import com.mitavio.sdk.api.OMAdSdk
import com.mitavio.sdk.api.bean.OMAdInfo
import com.mitavio.sdk.api.bean.OMAdSceneType
import com.mitavio.sdk.api.listener.OMAdReportListener
import com.poly.control.ump.GoogleMobileAdsConsentManager
import com.poly.control.ump.UmpHelper
import poly.ad.IAdPolymerization
import poly.ad.IPolyImpl
import poly.ad.callback.IAdPolyInitCallback
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform
import poly.ad.params.AdInitParams
import poly.ad.params.IAdShowParams

object Polymerization : IAdPolymerization {

    private val TAG = "Polymerization"
    /**
     * Holds one implementation per concrete format. ADType.All has no entry, so lookups with it
     * return null and the caller does nothing or falls back.
     */
    val adImpls = mapOf<ADType, IPolyImpl>(
        ADType.OPEN to PolymerizationOpen(),
        ADType.INTER to PolymerizationInter(),
        ADType.NATIVE to PolymerizationNative(),
        ADType.BANNER to PolymerizationBanner(),
        ADType.REWARD to PolymerizationReward()
    )

    /**
     * Set by init. Until then it is null and log prints nothing.
     */
    var initParams: AdInitParams? = null

    var initCallback: IAdPolyInitCallback? = null

    val isSdkInitialized: Boolean get() = OMAdSdk.isSdkInitialized()

    fun ADType.toOMAdSceneType() = when (this) {
        ADType.OPEN -> OMAdSceneType.OPEN
        ADType.INTER -> OMAdSceneType.INTER
        ADType.NATIVE -> OMAdSceneType.NATIVE
        ADType.BANNER -> OMAdSceneType.BANNER
        ADType.REWARD -> OMAdSceneType.REWARD
        ADType.All -> TODO()
    }


    private const val BIGO = 19

    // Maps a mediation network id to the platform
    fun idToPlatform(int: Int): Platform {
        // For example, 19 (BIGO) gives Platform.Bigo and 12 gives UnName, even though platformToId
        // sends Vungle to 12.
        return when (int) {
            6 -> Platform.Pangle
            9 -> Platform.Applovin
            4 -> Platform.Admob
            11 -> Platform.Facebook
            26 -> Platform.TopOn
            14 -> Platform.Mintegral
            13 -> Platform.Inmobi
            BIGO -> Platform.Bigo
            else -> Platform.UnName
        }
    }

    // Maps a platform id to the mediation network id
    fun platformToId(int: Int): Int {
        // Returns -1 for any platform not listed, Bigo included. So only Pangle, Applovin, Admob,
        // Facebook, TopOn, Mintegral and Inmobi survive a round trip through idToPlatform.
        return when (int) {
            Platform.Pangle.getId() -> 6
            Platform.Applovin.getId() -> 9
            Platform.Admob.getId() -> 4
            Platform.Facebook.getId() -> 11
            Platform.TopOn.getId() -> 26
            Platform.Mintegral.getId() -> 14
            Platform.Inmobi.getId() -> 13
            Platform.Vungle.getId() -> 12
            else -> -1
        }
    }

    /**
     * Reports true once consent allows ad requests. It reports false when consent still does not
     * allow them after the form or after a failed update. The FormError itself is ignored.
     */
    override fun handleUmp(context: FragmentActivity, onResult: (Boolean) -> Unit) {
        val listener = object : UmpHelper.UmpEndListener {
            override fun onSuccess() {
                onResult.invoke(true)
            }

            override fun onFailure() {
                onResult.invoke(false)
            }
        }
        // Set while the flow runs and cleared only on the success paths, so after a failure it
        // stays true.
        UmpHelper.enabled = true
        val googleMobileAdsConsentManager = GoogleMobileAdsConsentManager(context)
        val consentInformation = googleMobileAdsConsentManager.consentInformation
        // Ends the consent flow once the form is done or the update failed
        val onConsentGathered = { _: FormError? ->
            if (consentInformation.canRequestAds()) {
                UmpHelper.enabled = false
                listener.onSuccess()
            } else {
                listener.onFailure()
            }
        }
        val requestParameters = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(
            context,
            requestParameters,
            {
                // Shows the consent form only if UMP says one is required. The form's completion,
                // with or without an error, ends the flow.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(context) { formError ->
                    onConsentGathered(formError)
                }
            },
            { formError -> onConsentGathered(formError) }
        )

        // Reads the consent state UMP already holds, possibly from an earlier session, so a
        // consenting user gets success without waiting for the update.
        if (consentInformation.canRequestAds()) {
            UmpHelper.enabled = false
            listener.onSuccess()
        }
    }

    override fun init(
        context: Application,
        params: AdInitParams,
        callback: IAdPolyInitCallback,
    ) {
        initParams = params
        initCallback = callback


        context.getSharedPreferences("biliparser", Context.MODE_PRIVATE)

        val optimizationConfig: Pair<String, String>? = null
        log("optPolyConfig $optimizationConfig")
        // These fields must be set before the loader setup below, which copies
        // SdkManager.reportUrl, which comes from params.reportUrl.
        SdkManager.adId = params.adId
        SdkManager.appKey = params.appKey
        SdkManager.baseUrl = params.baseUrl
        SdkManager.testMode = params.enableTest
        SdkManager.reportUrl = params.reportUrl
        SdkManager.strategy = "localStrategy"

        SdkManager.mediation = "tradplus"
        SdkManager.logEnabled = params.enableLog
        log("optPolyConfig ${optimizationConfig != null}")
        // Skipped when the SDK already reports initialized. In that case repeated init calls keep
        // the existing loader and the held ads.
        if (!OMAdSdk.isSdkInitialized()) {
            OMAdSdk.application = context
            AdManager.clearAll()
            SdkManager.reset()
            val adLoader = AdLoader()
            SdkManager.adLoader = adLoader
            adLoader.reportUrl = SdkManager.reportUrl
            adLoader.prepare(context, null)
        }

        // Replaced on every init. Each SDK report is logged and passed to the caller as
        // configuration.
        SdkManager.reportListener = object : OMAdReportListener {
            override fun onReport(jsonObject: JsonObject) {
                log("report->$jsonObject")
                callback.onConfigLoaded(jsonObject)
            }

        }

        // The callback hands back a pair: the first value is stored as the advertising id and the
        // second as the device id.
        callback.onInitResult {
            SdkManager.advertisingId = it.first
            SdkManager.deviceId = it.second
        }

        // A missing loader is the only failure reported here. This method sends no success
        // callback.
        if (SdkManager.adLoader == null) {
            callback.onInitFailed()
        }
    }

    fun OMAdInfo?.isAdmobInfo(): Boolean {
        // True when either field equals 4, the id that idToPlatform maps to Admob. A null receiver
        // gives false, since null never equals 4.
        return this?.cacheTime == 4 || this?.ttl == 4
    }



    override fun preloadAds(context: Application, enableTest: Boolean, ids: Array<String>, adType: ADType) {
        if (ids.isEmpty()) return
        // With ADType.All, every implementation is initialized with the same ids and test flag.
        if (adType != ADType.All) {
            adImpls[adType]?.initialize(context, ids, enableTest)
        } else {
            adImpls.values.forEach { polyImpl ->
                polyImpl.initialize(context, ids, enableTest)
            }
        }
    }

    override fun clearScene(adType: ADType, sceneId: String) {
        adImpls[adType]?.load(sceneId)
    }


    /**
     * Drops every held ad and the SDK's loader, so the next loadAd initializes the SDK again.
     */
    fun release(context: Context) {
        AdManager.clearAll()
        SdkManager.reset()
        SdkManager.adLoader = null
        SdkManager.fallbackLoader = null
        log("release ${context.packageName}")
    }

    /**
     * Writes to Logcat only after init has stored params with enableDebug set.
     */
    fun log(message: String) {
        if (initParams?.enableDebug == true) {
            Log.d(TAG, message)
        }
    }

    override fun getEcpm(adType: ADType, adId: String?): Double {
        // Returns -1.0 when no implementation matches the type, as with ADType.All.
        return adImpls[adType]?.getEcpm(adId) ?: -1.0
    }

    override fun showAd(
        context: Activity,
        adType: ADType,
        sceneId: String,
        sceneType: ADType,
        adId: String?,
        callBack: SimpleAdShowCallBack,
        config: IAdShowParams?
    ) {
        // adType picks the implementation and sceneType is passed along separately. With
        // ADType.All, nothing is shown and callBack is never called.
        adImpls[adType]?.show(
            context,
            sceneId,
            adId,
            callBack,
            config,
            sceneType = sceneType
        )
    }

}
