/*
 * Decides whether an ad may appear at a named place, preloads ads, and shows interstitial, open,
 * reward, banner and native ads through Polymerization. Each show path checks canShowAd (remote
 * config, VIP state and per-place block lists). Full-screen formats then compare eCPMs and show
 * the better-paid type, while banner and native can stand in for each other. The caller's callback
 * is wrapped so events, revenue and the shared counters are recorded. The shared place lists,
 * counters and close times drive cooldowns and place dependencies, and clearAll resets most of
 * them. Lifecycle hooks handle foreground returns and hourly background preloads.
 */
package com.health.bloodsugar.ad

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.notify.RetentionControl
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.track.FirebaseHelper
import com.health.bloodsugar.track.OnCompleteListener
import com.health.bloodsugar.track.RevenueReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.sleep.subsleepmain.SubSleepMainActivity
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R
import com.lxj.xpopup.XPopup
import com.mitavio.sdk.AdClickError
import com.mitavio.sdk.BannerAdManager
import com.mitavio.sdk.InterstitialAdManager
import com.mitavio.sdk.NativeAdManager
import com.mitavio.sdk.RewardAdManager
import com.mitavio.sdk.SdkManager
import com.mitavio.sdk.SplashAdManager
import com.poly.control.Polymerization
import com.report.gaid.IUniqueIdCallback
import com.report.gaid.UniqueIdUtil
import com.sensorsdata.analysis.android.sdk.SensorsDataAPI
import com.sensorsdata.analysis.android.sdk.utils.ServerTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.jvm.internal.Ref
import poly.ad.callback.AdShowCallBack
import poly.ad.callback.IAdPolyInitCallback
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform
import poly.ad.params.AdInitParams
import poly.ad.params.BannerParams
import poly.ad.params.NativeParams

/**
 * A process-wide singleton: its lists, maps and timestamps are shared by every caller and persist
 * until the process ends. clearAll resets only some of them; interShownPlaces, nativePaddings,
 * lastPreLoadTime and lastNativeShowTime keep their values.
 */
object AdControl {
    /**
     * Epoch millis when an interstitial flow last finished. showInter compares it with the
     * "inters_cd_duration" config (in seconds); 0 means no cooldown is running.
     */
    var lastInterCloseTime = 0L
    /**
     * Written by SplashShowCallBack when the splash flow finishes; showInter blocks interstitials
     * until "splash_inters_cd_duration" seconds have passed since this time.
     */
    var lastSplashCloseTime = 0L
    /**
     * In-memory copy of the persisted "preLoadOpenAD_last_time"; while it is 0, preLoadOpenAd
     * reloads it from MMKV.
     */
    var lastPreLoadTime = 0L
    /**
     * Set whenever a native ad reports onAdLoaded.
     */
    var lastNativeShowTime = 0L

    /**
     * Places currently counted as active. showSplashAd adds "SplashScreen"; interstitial and
     * reward closes remove their own place. tryShowInter reads it to check placeDependencies.
     */
    val activePlaceIds = ArrayList<String>()
    /**
     * Per-place count of closed interstitial and reward flows. A missing key counts as 0, and the
     * article skip rule in tryShowInter depends on whether the count is odd or even.
     */
    val interShowCounts = HashMap<String, Int>()
    /**
     * Per-place count of native ads that reached onAdClosed.
     */
    val nativeShowCounts = HashMap<String, Int>()
    val interShownPlaces = ArrayList<String>()//记录展示过inter的场景
    /**
     * The original paddingStart of a native container, saved before the slot is handed to a banner
     * so it can be restored when a native ad shows there again.
     */
    val nativePaddings = HashMap<String, Int>()
    /**
     * Exposed to callers as shownAdKeys.
     */
    val extraPlaceIds = ArrayList<String>()

    /**
     * Places listed here never get an interstitial; both canShowAd and showInter check it.
     */
    val interExcludedPlaces = arrayListOf(
        ""
    )

    /**
     * tryShowInter skips every second interstitial request at these places, using the count in
     * interShowCounts.
     */
    val articlePlaceIds = arrayListOf(
        "ArticleDetails_Open_BP",
        "ArticleDetails_Open_HR",
        "ArticleDetails_Open_BS",
        "ArticleDetails_Open_Drink",
        "ArticleDetails_Open_Walk",
        "Drink_Back",
        "BMI_Back",
        "ArticleDetails_Open_Recipe",
        "ArticleDetails_Back_Recipe",
        "Walk_Back",
        "News_Open",
    )
    /**
     * A key place may show an interstitial only while at least one of its listed places is in
     * activePlaceIds. For example, "Me_Tab" needs "SplashScreen" or "New_User_Guide" to be active.
     * Closing the key place's interstitial also removes its listed places from activePlaceIds.
     */
    val placeDependencies = mapOf(
        "New_User_Guide" to arrayListOf("SplashScreen"),
        "Me_Tab" to arrayListOf(
            "SplashScreen",
            "New_User_Guide"
        )
    )
    val resultPlaceIds = arrayListOf(
        "HR_Result",
        "BP_Result",
        "BS_Result",
        "Home",
        "Home_SleepQuiz",
        "Report",
    )
    /**
     * Place of the native ad that most recently reported onAdLoaded.
     */
    var currentNativePlaceId: String = ""
    /**
     * Parses json as a JSON array of strings and checks whether placeId is in it. Null, empty or
     * malformed input gives false, because a parse failure becomes an empty array. For example,
     * ["Home","Report"] with "Home" gives true.
     */
    private fun isPlaceListed(json: String?, placeId: String): Boolean {
        if (json.isNullOrEmpty()) return false
        val places = try {
            GsonUtils.getGson().fromJson<Array<String>>(json, object : TypeToken<Array<String>>() {}.type)
        } catch (e: Exception) {
            arrayOf<String>()
        }
        return places.indexOf(placeId) != -1
    }
    /**
     * Entry point with the skip and dependency rules. It either hands off to showInter or at once
     * reports onAdLoadStateChanged(false), so the caller is not left waiting.
     */
    fun tryShowInter(activity: AppCompatActivity, placeId: String, back: SimpleAdShowCallBack?) {
        val currentCount = interShowCounts[placeId] ?: 0
        // 文章类场景每隔一次跳过插屏
        val needSkip = articlePlaceIds.indexOf(placeId) != -1 && (currentCount + 1) % 2 == 0
        // Worked example: count 0 gives (0+1)%2=1, so the ad shows; its close makes the count 1.
        // The next request gives 2%2=0, so it is skipped and the count is bumped to 2 here; the
        // request after that shows again.
        if (needSkip) {
            interShowCounts[placeId] = currentCount + 1
        } else if (placeDependencies[placeId] == null || activePlaceIds.any { placeDependencies[placeId]?.indexOf(it) != -1 }) {
            showInter(activity, placeId, back)
            return
        }
        // Reached on a skip or an unmet dependency.
        back?.onAdLoadStateChanged(false)
    }
    fun getInterShowCount(placeId: String): Int {
        return interShowCounts[placeId] ?: 0
    }
    fun getNativeShowCount(placeId: String): Int {
        return nativeShowCounts[placeId] ?: 0
    }

    /**
     * Builds the init params, then defers SDK initialisation until the remote config fetch
     * completes. When callback is null, as when loadAd calls this, the device ID comes from
     * UniqueIdUtil; otherwise the caller's callback supplies it.
     */
    fun init(application: Application, callback: IAdPolyInitCallback?) {
        val params = AdInitParams(application.getString(R.string.app_name))
        params.enableTest = false
        params.localConfig = "local_config"
        params.enableDebug = false
        CustomApp.getFlavorCommon().initAds()
        params.enableLog = false
        val initCallback = object : IAdPolyInitCallback {
            override fun onEvent(eventId: String, vararg pairs: Pair<String, String>) {
                EventReport.logEvent(eventId, *pairs)
            }

            // Adds the analytics server time under "timestamp" to the config JSON, then forwards
            // the JSON to the analytics SDK.
            override fun onConfigLoaded(jsonObject: JsonObject) {
                logDebugWithTag("track:$jsonObject", "EventReport")
                //将打点数据上报到sensorsdata
                jsonObject.addProperty("timestamp", ServerTime.b())
                SensorsDataAPI.f(null, jsonObject)
            }

            // The result is delivered through call as an (advertisingId, deviceId) pair, either
            // from UniqueIdUtil or from the caller's callback.
            override fun getDeviceID(call: (Pair<String, String>) -> Unit) {
                if (callback == null) {
                    UniqueIdUtil.fetchUniqueId(
                        application,
                        object : IUniqueIdCallback {
                            override fun onUniqueIdResult(advertisingId: String, deviceId: String) {
                                call(Pair(advertisingId, deviceId))
                            }
                        })
                } else {
                    callback.getDeviceID(call)
                }
            }

            override fun onInitFailed() {
                callback?.onInitFailed()
            }
        }

        // Polymerization.init runs only inside this completion callback, so the SDK starts with
        // the remote config already activated.
        FirebaseHelper.fetchAndActivate(object : OnCompleteListener {
            override fun onComplete() {
                CustomApp.getFlavorCommon().initAdManager()
                Polymerization.init(application, params, initCallback)
            }
        })
    }

    /**
     * Preloads the given ad type, doing nothing for VIP users. Each type is gated by its global
     * isAdShowable check. Explicit placeIds replace the place lists from
     * FirebaseHelper.getPolyConfig. ADType.All covers interstitial, native and banner only; open
     * and reward must be requested by name.
     */
    fun loadAd(type: ADType = ADType.All, placeIds: Array<String>? = null) {
        if (UserControl.isVip()) return

        // Starts init with the top activity's application, or CTX.application when there is no
        // activity. Init completes later in the remote-config callback, while the preload calls
        // below still run during this call.
        if (!Polymerization.isSdkInitialized) {
            val currentActivity = CtxActivityManger.getTopActivity()
            val application = currentActivity?.application ?: CTX.application
            init(application, null)
        }
        val adListConfig = FirebaseHelper.getPolyConfig()
        // True only when the config lists are used. Open and reward requests pass false no matter
        // which list is used.
        val pollId = placeIds == null

        when (type) {
            ADType.INTER -> if (FirebaseHelper.isAdShowable(ADType.INTER, "")) {
                Polymerization.preloadAds(
                    CTX.context,
                    pollId,
                    placeIds ?: adListConfig.inters,
                    ADType.INTER
                )
            }

            ADType.NATIVE -> if (FirebaseHelper.isAdShowable(ADType.NATIVE, "")) {
                Polymerization.preloadAds(
                    CTX.context,
                    pollId,
                    placeIds ?: adListConfig.native,
                    ADType.NATIVE
                )
            }

            ADType.BANNER -> if (FirebaseHelper.isAdShowable(ADType.BANNER, "")) {
                Polymerization.preloadAds(
                    CTX.context,
                    pollId,
                    placeIds ?: adListConfig.banner,
                    ADType.BANNER
                )
            }

            ADType.OPEN -> if (FirebaseHelper.isAdShowable(ADType.OPEN, "")) {
                Polymerization.preloadAds(
                    CTX.context,
                    false,
                    placeIds ?: adListConfig.open,
                    ADType.OPEN
                )
            }

            ADType.REWARD -> if (FirebaseHelper.isAdShowable(ADType.REWARD, "")) {
                Polymerization.preloadAds(
                    CTX.context,
                    false,
                    placeIds ?: adListConfig.reward,
                    ADType.REWARD
                )
            }

            ADType.All -> {
                if (FirebaseHelper.isAdShowable(ADType.INTER, "")) {
                    Polymerization.preloadAds(
                        CTX.context,
                        pollId,
                        placeIds ?: adListConfig.inters,
                        ADType.INTER
                    )
                }
                if (FirebaseHelper.isAdShowable(ADType.NATIVE, "")) {
                    Polymerization.preloadAds(
                        CTX.context,
                        pollId,
                        placeIds ?: adListConfig.native,
                        ADType.NATIVE
                    )
                }
                if (FirebaseHelper.isAdShowable(ADType.BANNER, "")) {
                    Polymerization.preloadAds(
                        CTX.context,
                        pollId,
                        placeIds ?: adListConfig.banner,
                        ADType.BANNER
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Returns false when no implementation is registered for adType.
     */
    fun isAdAvailable(adType: ADType): Boolean {
        val placeIds = Polymerization.adImpls[adType]?.let {
            it.isAdAvailable(null)
        } ?: false
        return placeIds
    }

    /**
     * Returns false when no implementation is registered for adType; otherwise the
     * implementation's isReady result.
     */
    fun isAdReady(adType: ADType): Boolean {
        val placeIds = Polymerization.adImpls[adType]?.let {
            it.isReady()
        } ?: false
        return placeIds
    }

    /**
     * With no argument, checks whether the splash place is active.
     */
    fun isPlaceActive(placeId: String = "SplashScreen"): Boolean {
        return activePlaceIds.contains(placeId)
    }

    /**
     * Checks run in order: global remote switch, VIP, then per-type place rules. An empty place
     * passes after the first two checks. A place blocked by a remote JSON list or a flavor list is
     * refused. Open, reward and other types pass once the global checks pass.
     */
    fun canShowAd(type: ADType, place: String): Boolean {
        if (!FirebaseHelper.isAdShowable(type, place)) return false
        if (UserControl.isVip()) return false
        if (TextUtils.isEmpty(place)) return true

        when (type) {
            ADType.NATIVE -> {
                if (isPlaceListed(
                        FirebaseHelper.getConfigString("no_show_native"),
                        place
                    )
                ) return false
                return CustomApp.getFlavorCommon().getNoNativePlaces().indexOf(place) == -1
            }

            ADType.INTER -> {

                if (isPlaceListed(
                        FirebaseHelper.getConfigString("no_show_inters"),
                        place
                    )
                ) return false
                return interExcludedPlaces.indexOf(place) == -1
            }

            ADType.BANNER -> {
                if (isPlaceListed(
                        FirebaseHelper.getConfigString("no_show_banner"),
                        place
                    )
                ) return false
                return CustomApp.getFlavorCommon().getNoBannerPlaces().indexOf(place) == -1
            }

            else -> return true
        }
    }

    /**
     * Applies the gates, picks the ad by eCPM, and shows a loading dialog for one second before
     * handing off to the SDK. The wrapped callback reports the end of the flow once and records
     * the show.
     */
    fun showInter(activity: AppCompatActivity, placeId: String, back: SimpleAdShowCallBack?) {
        val canShow = canShowAd(ADType.INTER, placeId)
        val excluded = interExcludedPlaces.indexOf(placeId) != -1
        if (!canShow || excluded) {
            back?.onAdLoadStateChanged(false)
            return
        }

        val showable = FirebaseHelper.isAdShowable(ADType.INTER, placeId)
        if (!showable) {
            back?.onAdLoadStateChanged(false)
            return
        }

        // Cooldown check. For example, with "splash_inters_cd_duration" set to 30 and the splash
        // closed 10 s ago, 10000 < 30000, so the request returns here. Unlike the other refusals,
        // this one passes true to the caller.
        if (System.currentTimeMillis() - lastSplashCloseTime <
            FirebaseHelper.getConfigInt("splash_inters_cd_duration") * 1000L ||
            System.currentTimeMillis() - lastInterCloseTime <
            FirebaseHelper.getConfigInt("inters_cd_duration") * 1000L
        ) {
            back?.onAdLoadStateChanged(true)
            return
        }

        EventReport.logAdRequest(ADType.INTER, placeId, false)
        val adTypeRef = Ref.ObjectRef<String>()
        val ecpm = Polymerization.getEcpm(ADType.INTER, adTypeRef.element)
        val interRevenue = mapOf(ADType.INTER to ecpm)
        if (interRevenue.size > 1)
            logDebugWithTag("Inter Revenue:$interRevenue", "AdControl")
        val result = interRevenue.maxBy { it.value }
        // An eCPM of -1.0 is treated as no ad: the scene is cleared, and back receives onAdShow so
        // the caller continues.
        if (result.value == -1.0) {
            Polymerization.clearScene(ADType.INTER, placeId)
            back?.onAdShow()
            return
        }
        val loading = XPopup.Builder(activity).asLoading(
            "",
            R.layout.layout_loading,
        )
        loading.show()
        logDebugWithTag("Inter show:" + result.key.name, "AdControl")
        if (result.key == ADType.NATIVE) return
        // Runs in the activity's lifecycleScope, so the delay and the show are cancelled if the
        // activity is destroyed first.
        activity.lifecycleScope.launch {
            delay(1000)
            loading.dismiss()
            // Ensures the end of the flow is reported once, whether it comes from the SDK callback
            // or from the pendingAction set below.
            val isShowed = Ref.BooleanRef()
            val callback = object : SimpleAdShowCallBack() {
                override fun onAdShow() {
                    back?.onAdShow()
                }

                // Used as the end-of-flow signal. It reports false to the caller and starts the
                // interstitial cooldown, but only the first time, as guarded by isShowed.
                override fun onAdLoadStateChanged(useCache: Boolean) {
                    if (!isShowed.element) {
                        try {
                            back?.onAdLoadStateChanged(false)
                            lastInterCloseTime = System.currentTimeMillis()
                            isShowed.element = true
                        } catch (_: Exception) {
                        }
                    }
                    RetentionControl.reset()
                }

                override fun onAdLoaded(platform: Platform) {
                    back?.onAdLoaded(platform)
                    EventReport.logAdShow(ADType.INTER, placeId, platform.name, result.key)
                }

                // The place where revenue and the show are recorded. Whatever the SDK reports, the
                // caller always receives failed = false and a null type.
                override fun onAdClosed(
                    platform: Platform,
                    adId: String,
                    revenue: Double,
                    failed: Boolean,
                    type: ADType?
                ) {
                    super.onAdClosed(platform, adId, revenue, failed, type)
                    back?.onAdClosed(platform, adId, revenue, false, null)
                    EventReport.logAdRevenue(
                        ADType.INTER,
                        placeId,
                        platform.name,
                        revenue,
                        result.key
                    )
                    RevenueReport.trackRevenue(revenue)
                    RevenueReport.trackAdImpression(
                        platform,
                        result.key,
                        adId,
                        revenue,
                        failed
                    )
                    CustomApp.initialized = true

                    // Bookkeeping: the count feeds the article skip rule. Removing this place and
                    // its dependencies from activePlaceIds stops dependent places until they are
                    // added again.
                    interShownPlaces.add(placeId)
                    interShowCounts[placeId] = (interShowCounts[placeId] ?: 0) + 1
                    activePlaceIds.remove(placeId)
                    placeDependencies[placeId]?.forEach { activePlaceIds.remove(it) }
                    CustomApp.getFlavorCommon().updateWidgets()
                    RetentionControl.addRetentionData(
                        RetentionControl.Data(
                            type = PushType.RetainInter,
                            intent = null
                        )
                    )

                    SubSleepMainActivity.isBackConfirmShown = true

                    (activity as? BaseActivity<*>)?.let {
                        // Installed only when the activity is a BaseActivity, and replaced on each
                        // new interstitial show on that activity.
                        it.pendingAction = {
                            // 页面恢复时若还未收到关闭回调，按关闭处理
                            if (!isShowed.element) {
                                logDebugWithTag("AD Close From onResume", "AdControl")
                                back?.onAdLoadStateChanged(true)
                                lastInterCloseTime = System.currentTimeMillis()
                                RetentionControl.reset()
                                isShowed.element = true
                            }
                        }
                    }
                }

            }
            // The chosen type is shown at placeId with INTER as the requesting type, so logs and
            // revenue stay attributed to the interstitial request.
            Polymerization.showWithDefaults(activity, result.key, placeId, ADType.INTER, adTypeRef.element, callback, null)
        }
    }

    /**
     * Forgets the place's interstitial history, so its next article request starts from count 0
     * and shows.
     */
    fun removeSceneRecord(placeId: String) {
        interShownPlaces.removeIf { it == placeId }
        interShowCounts.remove(placeId)
    }

    // The names the screens call these actions by.
    fun canShow(type: ADType, placeId: String) = canShowAd(type, placeId)
    /**
     * getAdStatus returns the interstitial count, and onVipPurchased resets state through
     * clearAll.
     */
    fun isReady(type: ADType) = isAdReady(type)
    fun getAdStatus(placeId: String) = getInterShowCount(placeId)
    fun preloadAd(type: ADType) = loadAd(type)
    /**
     * This overload does not load anything: it calls removeSceneRecord for that place.
     */
    fun preloadAd(placeId: String) = removeSceneRecord(placeId)
    fun onVipPurchased() = clearAll()
    /**
     * A getter, so each read returns the current extraPlaceIds list.
     */
    val shownAdKeys get() = extraPlaceIds
    fun showInterAd(activity: AppCompatActivity, flag: String, adShowCallBack: SimpleAdShowCallBack?) =
        showInter(activity, flag, adShowCallBack)
    fun showInters(activity: AppCompatActivity, placeId: String, back: SimpleAdShowCallBack?) = showInter(activity, placeId, back)
    fun showAd(activity: AppCompatActivity, placeId: String, back: SimpleAdShowCallBack?) = showInter(activity, placeId, back)
    fun showRewardAd(activity: AppCompatActivity, placeId: String, back: AdShowCallBack?) = showReward(activity, placeId, back)
    fun showBannerSimple(view: ViewGroup, placeId: String) = showBanner(view, placeId)

    /** Preference key under which the shows of an ad type are kept. */
    fun showCount(type: String) = "key_ad_show_count_$type"

    /** Event parameters for an ad place and its revenue. */
    fun getAdParams(placeId: String, revenue: Double) = mapOf<String, Any?>("place" to placeId, "revenue" to revenue)

    /**
     * Shows the better paid of the open and interstitial ads at "SplashScreen" on the top activity.
     * With none ready, back gets onAdShow at once and the caller goes on.
     */
    fun showSplashAd(back: AdShowCallBack? = null) {
        // The place name is fixed, so splash shows always count toward the "SplashScreen"
        // dependencies in placeDependencies.
        val placeId = "SplashScreen"
        val topActivity = CtxActivityManger.getTopActivity()
        // With no activity or a refused place, the caller is released at once through onAdShow.
        if (topActivity == null || !canShowAd(ADType.OPEN, placeId)) {
            back?.onAdShow()
            return
        }
        EventReport.logAdRequest(ADType.OPEN, placeId, false)
        // maxBy keeps the first entry with the largest value, so open wins a tie. For example,
        // OPEN 2.0 and INTER 3.5 give an interstitial shown at the splash place with OPEN as the
        // requesting type.
        val revenue = mapOf(
            ADType.OPEN to Polymerization.getEcpm(ADType.OPEN, null),
            ADType.INTER to Polymerization.getEcpm(ADType.INTER, null)
        )
        val entry = revenue.maxBy { it.value }
        if (entry.value == -1.0) {
            Polymerization.clearScene(ADType.OPEN, placeId)
            back?.onAdShow()
            return
        }
        // Added before the show, so "New_User_Guide" and "Me_Tab" interstitials may run while the
        // splash place is active.
        activePlaceIds.add(placeId)
        Polymerization.showWithDefaults(topActivity, entry.key, placeId, ADType.OPEN, null, SplashShowCallBack(back, entry), null)
    }

    /**
     * Returns with no callback when there is no top activity or a check fails. fromType is BANNER
     * for direct requests and NATIVE when showNative hands its slot over; only a direct request
     * logs a request and registers a refresh.
     */
    fun showBanner(view: ViewGroup, placeId: String, back: AdShowCallBack? = null, fromType: ADType = ADType.BANNER) {
        val topActivity = CtxActivityManger.getTopActivity() ?: return
        if (CustomApp.getFlavorCommon().getNoBannerPlaces()
                .indexOf(placeId) == -1 && canShowAd(ADType.BANNER, placeId) && FirebaseHelper.isAdShowable(
                ADType.BANNER,
                placeId
            )
        ) {
            if (fromType == ADType.BANNER) {
                EventReport.logAdRequest(ADType.BANNER, placeId, false)
            }
            // A JSON array of places where a native ad may take the banner slot.
            val bannerPlaceBinding =
                FirebaseHelper.getConfigString("banner_place_binding")
            logDebugWithTag(
                "key_banner_place_binding $bannerPlaceBinding",
                "FirebaseHelper"
            )
            val canShowNative = isPlaceListed(bannerPlaceBinding, placeId)
            val showBanner = isAdReady(ADType.BANNER)
            // Registers the place with AdRefresh when a banner is ready, or a native substitute is
            // allowed and ready. The refresh lambda re-shows the banner only if one is ready and
            // reports true or false for that.
            if ((showBanner || (canShowNative && isAdReady(ADType.NATIVE)))) {
                if (fromType == ADType.BANNER) AdRefresh.addPlace(placeId) {
                    try {
                        if (isAdReady(ADType.BANNER)) {
                            showBanner(view, placeId, back, fromType)
                            return@addPlace true
                        }
                    } catch (_: Exception) {
                    }
                    return@addPlace false
                }
            }
            // Native substitution needs a strictly higher native eCPM; for example, banner 0.8
            // against native 1.2 switches. showNative is called with fromType BANNER, so it skips
            // its own banner comparison and the two methods cannot pass the slot back and forth.
            if (canShowNative && fromType == ADType.BANNER) {
                val bannerPrice = Polymerization.getEcpm(ADType.BANNER, null)
                val nativePrice = Polymerization.getEcpm(ADType.NATIVE, null)
                if (nativePrice > bannerPrice) {
                    view.setPadding(0, 0, 0, 0)
                    showNative(
                        view,
                        NativeType.NativeBanner,
                        placeId,
                        {},
                        ADType.BANNER,
                        back
                    )
                    return
                }
            }
            Polymerization.showWithDefaults(
                topActivity, ADType.BANNER, placeId, fromType,
                null,
                object : SimpleAdShowCallBack() {
                    override fun onAdLoadStateChanged(useCache: Boolean) {
                        RetentionControl.reset()
                    }

                    // Failed banner shows still have their revenue value and impression tracked.
                    override fun onAdFailed(
                        platform: Platform,
                        adId: String,
                        revenue: Double,
                        failed: Boolean
                    ) {
                        super.onAdFailed(platform, adId, revenue, failed)
                        RevenueReport.trackRevenue(revenue)
                        RevenueReport.trackAdImpression(
                            platform,
                            ADType.BANNER,
                            adId,
                            revenue,
                            failed
                        )
                    }

                    override fun onAdLoaded(platform: Platform) {
                        CustomApp.getFlavorCommon().updateWidgets()
                        RetentionControl.addRetentionData(
                            RetentionControl.Data(
                                type = PushType.RetainNativeBanner,
                                intent = null
                            )
                        )
                        EventReport.logAdShow(fromType, placeId, platform.name, ADType.BANNER)
                        back?.onAdLoaded(platform)
                    }

                    // The place where banner revenue is recorded. The caller receives failed =
                    // false with BANNER as the type.
                    override fun onAdClosed(
                        platform: Platform,
                        adId: String,
                        revenue: Double,
                        failed: Boolean,
                        type: ADType?
                    ) {
                        super.onAdClosed(platform, adId, revenue, failed, type)
                        back?.onAdClosed(platform, adId, revenue, false, ADType.BANNER)
                        EventReport.logAdRevenue(
                            fromType,
                            placeId,
                            platform.name,
                            revenue,
                            ADType.BANNER
                        )
                        RevenueReport.trackRevenue(revenue)
                        RevenueReport.trackAdImpression(
                            platform,
                            ADType.BANNER,
                            adId,
                            revenue,
                            failed
                        )
                        // Registers the refresh only if the place has no AdRefresh entry yet, so
                        // repeated closes do not add duplicates.
                        if (fromType == ADType.BANNER && !AdRefresh.places.any { it.placeId == placeId }) {
                            AdRefresh.addPlace(placeId) {
                                try {
                                    if (isAdReady(ADType.BANNER)) {
                                        showBanner(view, placeId, back, fromType)
                                        return@addPlace true
                                    }
                                } catch (_: Exception) {
                                }
                                return@addPlace false
                            }
                        }
                    }
                },
                BannerParams(
                    view
                )
            )
        }
    }

    /**
     * Convenience overload for a direct native request (fromType NATIVE).
     */
    fun showNative(
        view: ViewGroup,
        nativeType: NativeType,
        placeId: String,
        onNotShow: () -> Unit,
        back: SimpleAdShowCallBack?
    ) {
        showNative(view, nativeType, placeId, onNotShow, ADType.NATIVE, back)
    }

    /**
     * onNotShow runs only when the opening gate fails. It does not run when the slot goes to a
     * banner or when the SDK fails to fill it.
     */
    fun showNative(
        view: ViewGroup,
        nativeType: NativeType,
        placeId: String,
        onNotShow: () -> Unit,
        fromType: ADType,
        back: AdShowCallBack?
    ) {
        val topActivity = CtxActivityManger.getTopActivity()

        if (CustomApp.getFlavorCommon().getNoNativePlaces()
                .indexOf(placeId) == -1 && canShowAd(ADType.NATIVE, placeId) && topActivity != null && FirebaseHelper.isAdShowable(
                ADType.NATIVE,
                placeId
            )
        ) {
            isAdReady(ADType.NATIVE)
            if (fromType == ADType.NATIVE) {
                EventReport.logAdRequest(ADType.NATIVE, placeId, false)
            }
            val nativePlaceBinding =
                FirebaseHelper.getConfigString("native_place_binding")
            logDebugWithTag(
                "key_native_place_binding $nativePlaceBinding",
                "FirebaseHelper"
            )
            // A JSON array of places where a banner may take the native slot.
            val canShowBanner = isPlaceListed(nativePlaceBinding, placeId)
            if (canShowBanner && fromType == ADType.NATIVE) {
                val nativePriceTmp = Polymerization.getEcpm(ADType.NATIVE, null)
                val bannerPriceTmp = Polymerization.getEcpm(ADType.BANNER, null)
                // Banner must pay strictly more. The original start padding is saved once, so
                // later restores use the real value rather than the zero set here.
                if (bannerPriceTmp > nativePriceTmp) {
                    if (nativePaddings[placeId] == null) {
                        nativePaddings[placeId] = view.paddingStart
                    }
                    view.setPadding(0, 0, 0, 0)
                    showBanner(view, placeId, back, fromType)
                    return
                }
                // Restores the saved side padding on both start and end, with top and bottom set
                // to 0.
                nativePaddings[placeId]?.let {
                    view.setPadding(it, 0, it, 0)
                }
            }
            Polymerization.showWithDefaults(
                topActivity, ADType.NATIVE, placeId, fromType,
                null,
                object : SimpleAdShowCallBack() {
                    override fun onAdLoadStateChanged(useCache: Boolean) {
                        RetentionControl.reset()
                    }

                    override fun onAdDismissed() {
                        back?.onAdDismissed()
                    }

                    override fun onAdLoaded(platform: Platform) {
                        // Native state is recorded on onAdLoaded, unlike the show counter, which
                        // changes on onAdClosed.
                        currentNativePlaceId = placeId
                        lastNativeShowTime = System.currentTimeMillis()
                        CustomApp.getFlavorCommon().updateWidgets()
                        RetentionControl.addRetentionData(
                            RetentionControl.Data(
                                type = PushType.RetainNativeBanner,
                                intent = null
                            )
                        )
                        EventReport.logAdShow(fromType, placeId, platform.name, ADType.NATIVE)
                        back?.onAdLoaded(platform)
                    }

                    override fun onAdClosed(
                        platform: Platform,
                        adId: String,
                        revenue: Double,
                        failed: Boolean,
                        type: ADType?
                    ) {
                        super.onAdClosed(platform, adId, revenue, failed, type)
                        EventReport.logAdRevenue(
                            fromType,
                            placeId,
                            platform.name,
                            revenue,
                            ADType.NATIVE
                        )
                        if (fromType == ADType.NATIVE || fromType == ADType.BANNER) {
                            RevenueReport.trackAdImpression(
                                platform,
                                ADType.NATIVE,
                                adId,
                                revenue,
                                failed
                            )
                            RevenueReport.trackRevenue(revenue)
                        }
                        back?.onAdClosed(platform, adId, revenue, false, ADType.NATIVE)
                        // Counts the show and posts an AdRefresh on the view's message queue, so
                        // the refresh runs after this callback returns.
                        nativeShowCounts[placeId] = (nativeShowCounts[placeId] ?: 0) + 1
                        view.post { AdRefresh.refreshNativeAd(topActivity, view) }
                    }

                },
                NativeParams(
                    view, nativeType
                )
            )
            return
        }
        onNotShow()
    }

    /**
     * canShowAd gets an empty place here, so only the global remote switch and VIP status apply.
     * When the ad is refused, the caller receives onAdLoadStateChanged(true).
     */
    fun showReward(activity: AppCompatActivity, placeId: String, back: AdShowCallBack?) {
        if (!canShowAd(ADType.REWARD, "")) {
            back?.onAdLoadStateChanged(true)
            return
        }
        EventReport.logAdRequest(ADType.REWARD, placeId, false)
        // Reward and interstitial compete by eCPM, and reward wins a tie. When the winner is -1.0,
        // a no-ad dialog decides the outcome: a reward gives onAdLoadStateChanged(true), otherwise
        // onAdShow.
        val rewardRevenue = mapOf(
            ADType.REWARD to Polymerization.getEcpm(ADType.REWARD, null),
            ADType.INTER to Polymerization.getEcpm(ADType.INTER, null)
        )
        if (rewardRevenue.size > 1)
            logDebugWithTag("Inter Revenue:$rewardRevenue", "AdControl")
        val result = rewardRevenue.maxBy { it.value }
        if (result.value == -1.0) {
            Polymerization.clearScene(ADType.REWARD, placeId)
            CustomApp.getFlavorCommon().showRewardNoAdDialog(activity) { rewarded ->
                if (rewarded) {
                    back?.onAdLoadStateChanged(true)
                } else {
                    back?.onAdShow()
                }
            }
            return
        }
        val loading = XPopup.Builder(activity).asLoading(
            "",
            R.layout.layout_loading,
        )
        // The title is set before setup and show, so the dialog shows the loading text.
        loading.title = activity.getString(R.string.App_LoadingAD)
        loading.setup()
        loading.show()
        logDebugWithTag("Inter show:" + result.key.name, "AdControl")
        if (result.key == ADType.NATIVE) return
        activity.lifecycleScope.launch {
            delay(1000)
            loading.dismiss()
            val callback = object : SimpleAdShowCallBack() {
                // Per-show flag passed to the caller when the flow ends, telling it whether a
                // reward was granted.
                var rewarded = false

                override fun onAdShow() {
                    back?.onAdShow()
                }

                // The reward is granted when the SDK calls onAdClicked.
                override fun onAdClicked(platform: Platform, adId: String, revenue: Double) {
                    super.onAdClicked(platform, adId, revenue)
                    rewarded = true
                    back?.onReward()
                }

                // Reports the rewarded flag on every call with no once-only guard, unlike the
                // interstitial path.
                override fun onAdLoadStateChanged(useCache: Boolean) {
                    try {
                        back?.onAdLoadStateChanged(rewarded)
                    } catch (_: Exception) {
                    }
                    RetentionControl.reset()
                }

                override fun onAdLoaded(platform: Platform) {
                    back?.onAdLoaded(platform)
                    EventReport.logAdShow(ADType.REWARD, placeId, platform.name, result.key)
                }

                override fun onAdClosed(
                    platform: Platform,
                    adId: String,
                    revenue: Double,
                    failed: Boolean,
                    type: ADType?
                ) {
                    super.onAdClosed(platform, adId, revenue, failed, type)
                    back?.onAdClosed(platform, adId, revenue, false, null)
                    EventReport.logAdRevenue(
                        ADType.REWARD,
                        placeId,
                        platform.name,
                        revenue,
                        result.key
                    )
                    RevenueReport.trackRevenue(revenue)
                    RevenueReport.trackAdImpression(
                        platform,
                        result.key,
                        adId,
                        revenue,
                        failed
                    )
                    CustomApp.getFlavorCommon().updateWidgets()
                    RetentionControl.addRetentionData(
                        RetentionControl.Data(
                            type = PushType.RetainInter,
                            intent = null
                        )
                    )
                    // Same bookkeeping as the interstitial path, sharing interShowCounts, except
                    // that place dependencies are left in activePlaceIds.
                    interShownPlaces.add(placeId)
                    interShowCounts[placeId] = (interShowCounts[placeId] ?: 0) + 1
                    activePlaceIds.remove(placeId)
                    // 插屏替代激励时，展示即视为获得奖励
                    if (result.key == ADType.INTER) {
                        rewarded = true
                        back?.onReward()
                    }
                }
            }
            // REWARD is passed as the requesting type, so logs and revenue stay attributed to the
            // reward request.
            Polymerization.showWithDefaults(activity, result.key, placeId, ADType.REWARD, null, callback, null)
        }
    }

    /**
     * Resets place state, counters, the SDK, the AdRefresh timer and both cooldowns.
     * interShownPlaces, nativePaddings and the preload timestamps are left as they are.
     */
    fun clearAll() {
        activePlaceIds.clear()
        interShowCounts.clear()
        nativeShowCounts.clear()
        Polymerization.release(CTX.context)
        AdRefresh.timer?.cancel()
        AdRefresh.timer = null
        lastInterCloseTime = 0L
        lastSplashCloseTime = 0L
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Skipped for VIP users. Otherwise it marks the SDK as foreground, reports a possible
     * accidental click, forces an expiry check on every cached ad holder, and resets the stored
     * preload time.
     */
    fun onAppForeground() {
        if (UserControl.isVip()) return

        SdkManager.inBackground = false
        val currentTime = System.currentTimeMillis()
        val elapsed = currentTime - SdkManager.lastClickTime
        // When SdkManager.lastClickTime is 0, elapsed equals the current time, so nothing is reported.
        if (elapsed < 5000) {
            SdkManager.lastClickInfo?.let { adInfo ->
                val errorInfo = AdClickError()
                errorInfo.loadTime = adInfo.loadTime
                errorInfo.ttl = adInfo.ttl
                errorInfo.priority = adInfo.priority
                errorInfo.weight = adInfo.priority
                errorInfo.sceneName = adInfo.sceneName
                errorInfo.cacheTime = adInfo.cacheTime
                errorInfo.adUnitId = adInfo.adUnitId
                errorInfo.backAfter = elapsed

                val json = JsonObject().apply {
                    addProperty("rl8r", "ad_error_click")
                    addProperty("timestamp", errorInfo.timestamp)
                    addProperty("k4t6", errorInfo.mediation)
                    addProperty("flbj", errorInfo.loadTime)
                    addProperty("r1n5", errorInfo.ttl)
                    addProperty("i6nf", errorInfo.priority)
                    addProperty("s3zz", errorInfo.weight)
                    addProperty("mw1j", errorInfo.sceneName)
                    addProperty("gxf4", errorInfo.cacheTime)
                    addProperty("izn3", AdClickError.idHash(errorInfo.adUnitId))
                    addProperty("k3sm", errorInfo.backAfter)
                }
                // Reported through the SDK's listener, if one is set.
                SdkManager.reportListener?.onReport(json)
            }
        }
        // Cleared so that a later foreground event does not report the same click again.
        SdkManager.lastClickTime = 0L

        // 通知各类缓存的广告
        for ((_, holder) in BannerAdManager.instance.adHolders) {
            // Only non-null holders that are still valid receive checkExpired(true).
            if (holder != null && holder.isValid) holder.checkExpired(true)
        }
        for ((_, holder) in InterstitialAdManager.instance.adHolders) {
            if (holder != null && holder.isValid) holder.checkExpired(true)
        }
        for ((_, holder) in NativeAdManager.instance.adHolders) {
            if (holder != null && holder.isValid) holder.checkExpired(true)
        }
        for ((_, holder) in SplashAdManager.instance.adHolders) {
            if (holder != null && holder.isValid) holder.checkExpired(true)
        }
        for ((_, holder) in RewardAdManager.instance.adHolders) {
            if (holder != null && holder.isValid) holder.checkExpired(true)
        }

        // Only the stored preload time is zeroed. lastPreLoadTime in memory keeps its value, and
        // preLoadOpenAd reads the store only while the in-memory value is 0.
        AdRefresh.onForeground()
        MMKVUtils.putLong(0L, "preLoadOpenAD_last_time", true)
    }

    /**
     * Hourly background preload. It exits early for VIP users, past the no-preload day, within an
     * hour of the last preload, when the app is in the foreground, or outside hours 6 to 23. Exits
     * after the hourly check skip the timestamp update, so those checks repeat on the next call.
     */
    fun preLoadOpenAd() {
        if (UserControl.isVip()) return
        if (isNoPreLoadDay()) return

        if (lastPreLoadTime == 0L) {
            lastPreLoadTime = MMKVUtils.getLong("preLoadOpenAD_last_time", true)
        }
        val now = System.currentTimeMillis()
        if ((now - lastPreLoadTime) < 3600000) return
        CustomApp.logHourlyEvent("Live_Result_Load")
        if (CtxActivityManger.isForeground(false)) return
        val hour = DateUtils.getHourOfDay(Date(System.currentTimeMillis()))
        if (hour !in 6..23) return
        val config = FirebaseHelper.getPolyConfig()
        logDebugWithTag("pre_load ${FirebaseHelper.getConfigInt("ad_pre_load")}", "AdControl")
        val pre_load = FirebaseHelper.getConfigInt("ad_pre_load")
        // "ad_pre_load" modes: 1 loads open, 2 interstitial, 3 native, 4 interstitial and open, 5
        // all three; any other value loads nothing but still stamps the time.
        if (pre_load == 2 || pre_load == 5 || pre_load == 4) {
            loadAd(ADType.INTER, config.intersPre)
        }
        if (pre_load == 3 || pre_load == 5) loadAd(ADType.NATIVE, config.nativePre)
        if (pre_load == 1 || pre_load == 5 || pre_load == 4) loadAd(ADType.OPEN, config.openPre)
        lastPreLoadTime = System.currentTimeMillis()
        MMKVUtils.putLong(lastPreLoadTime, "preLoadOpenAD_last_time", true)
    }

    /**
     * True once days since install reach the config value. For example, with
     * "ad_no_pre_load_after_day" at 3, days 0 to 2 preload and day 3 onward does not.
     */
    fun isNoPreLoadDay(): Boolean {
        val now = System.currentTimeMillis()
        val dayIndex =
            CustomApp.getDaysSinceInstall(now)
        return dayIndex >= FirebaseHelper.getConfigInt("ad_no_pre_load_after_day")
    }
}
