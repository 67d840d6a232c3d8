/*
 * Reads app settings from a Firebase Remote Config instance and turns them into typed values for
 * ads, push messages and news. fetchAndActivate starts a remote fetch and calls a listener at most
 * once: on task completion, on failure, or after a two-second timer, whichever comes first. The
 * other functions go through getConfigString and getConfigInt, which fall back when remoteConfig
 * is null. In that case ints come from the local defaults map and strings are empty. JSON-valued
 * keys are parsed with Gson into push, ad-visibility and ad-network objects, and the ad-network
 * config uses bundled asset files when its remote value is empty.
 */
package com.health.bloodsugar.track

import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.blankj.utilcode.util.GsonUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.reflect.TypeToken
import com.health.bloodsugar.BuildConfig
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.model.AdShowSwitch
import com.health.bloodsugar.notify.model.PushContinuous
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.utils.AssetsUtil
import com.health.bloodsugar.utils.logDebug
import com.health.bloodsugar.utils.logDebugWithTag
import com.ui.basers.appScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import poly.ad.core.ADType
import poly.ad.model.OptPolyConfig
import poly.ad.model.PolyConfig

import java.util.Locale

/**
 * Remote config reader; getConfigInt returns the local default value and getConfigString an
 * empty string while remoteConfig is null.
 */
object FirebaseHelper {

    /**
     * Null-checked on every read; while it is null, fetchAndActivate completes only through its
     * timer and getConfigString returns an empty string.
     */
    private var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * Main-looper handler, so the timeout callback runs on the same thread as the Task listeners
     * and the hasCallback flag needs no locking.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Local fallback values; getConfigInt reads them when remoteConfig is null, converting any
     * Number (Int or Long) to Int and giving 0 for non-numeric entries such as the JSON strings.
     */
    @Suppress("LocalVariableName")
    private val defaults: Map<String, Any> = mutableMapOf<String, Any>().apply {

        // Comma-separated country codes, matched exactly against Locale.getDefault().country in
        // isShowNews.
        put("news_sustain_country_new", "AT,BE,BG,HR,CY,CZ,DK,EE,FI,FR,DE,GR,HU,IE,IT,LV,LT,LU,MT,NL,PL,PT,R0,SK,SI,ES,SE,GB")
        /**
         * 广告数据上报周期
         */
        put("upload_duration_new", 14)

        // 首页banner自动刷新间隔时间 s
        put("banner_refresh_duration", 40)
        // 可播放星座的语言
        put("constellation_language", "en,kr,jp")
        // 可播放食谱的国家
        put("recipe_sustain_country", "en")

        // A JSON array of decimal strings stored as one String value, so getConfigInt gives 0 for
        // this key.
        put("ad_revenue_list", "[\n    \"0.010\",\n    \"0.020\",\n    \"0.030\",\n    \"0.040\",\n    \"0.050\",\n    \"0.060\",\n    \"0.070\",\n    \"0.080\",\n    \"0.090\",\n    \"0.100\",\n    \"0.200\",\n    \"0.300\",\n    \"0.400\",\n    \"0.500\",\n    \"0.600\",\n    \"0.700\",\n    \"0.800\",\n    \"0.900\",\n    \"1.000\"\n]")
        // Stored as a Long; getConfigInt still turns it into the Int 0 through the Number
        // conversion.
        put("ad_pre_load", 0L)
        put("ad_no_pre_load_after_day", 4)
        put("ad_new_user_guide_ad", 0)
        put("not_lock_hang", "Wakeup,GoingToBed")

        put("native_place_binding", "[\"NewUser_Guid\",\"TodayFortune_Top\",\"SleepTest_Result\"]")
        put("inters_cd_duration", 50)
        put("splash_inters_cd_duration", 50)

        // 持续推送的消息
        put(
            "push_continuous_config",
            GsonUtils.getGson().toJson(
                arrayOf(
                    PushContinuous(PushType.SLEEP_PRESSURE.reportName, 7, 1),
                    PushContinuous(PushType.SLEEP_HEART_RATE.reportName, 7, 1),
                    PushContinuous(PushType.SLEEP_SUGAR.reportName, 7, 1),
                )
            )
        )
        // 补充推送持续
        put(
            "push_continuous_supple_config",
            GsonUtils.getGson().toJson(
                arrayOf(
                    PushContinuous(PushType.SLEEP_PRESSURE.reportName, 7, 1),
                    PushContinuous(PushType.SLEEP_HEART_RATE.reportName, 7, 1),
                    PushContinuous(PushType.SLEEP_SUGAR.reportName, 7, 1),
                )
            )
        )
    }

    fun fetchAndActivate(listener: OnCompleteListener?) {
        // A guard shared by the three callbacks, so the listener fires at most once, whichever of
        // success, failure or timeout comes first.
        var hasCallback = false
        remoteConfig?.fetchAndActivate()?.addOnCompleteListener {
            if (!hasCallback) {
                hasCallback = true
                listener?.onComplete()
            }
        }?.addOnFailureListener {
            if (!hasCallback) {
                hasCallback = true
                listener?.onComplete()
            }
        }
        // fallback when the fetch does not finish within 2 seconds
        appScope.launch {
            delay(2000L)
            // Posting back to the main looper keeps the check-and-set of hasCallback on one
            // thread; when remoteConfig is null, this timer is the only path to onComplete.
            mainHandler.post {
                if (!hasCallback) {
                    hasCallback = true
                    listener?.onComplete()
                }
            }
        }
    }


    fun getContinuousPush(pushType: PushType): PushContinuous? {
        return getConfigString("push_continuous_config").let { value ->
            var list = emptyArray<PushContinuous>()
            // An empty value returns null without any parsing.
            if (!TextUtils.isEmpty(value)) {
                try {
                    // A malformed value is swallowed and leaves list empty, so the function
                    // returns null rather than throwing.
                    list = GsonUtils.getGson().fromJson<Array<PushContinuous>>(value, object :
                        TypeToken<Array<PushContinuous>>() {
                    }.type)
                } catch (e: Exception) {
                }
                logDebug("getContinuousPush " + pushType.reportName)
                logDebug("getContinuousPush $value")
                // The first entry whose pushType is a substring of the requested reportName wins,
                // so list order decides between overlapping names.
                list.firstOrNull {
                    pushType.reportName.contains(it.pushType)
                }
            } else null
        }
    }

    /**
     * Returns the local default (or 0) when remoteConfig is null; the Long value is truncated to Int.
     */
    fun getConfigInt(key: String): Int {
        // With remoteConfig null, banner_refresh_duration gives 40, ad_new_user_guide_ad gives 0,
        // and a key missing from defaults also gives 0.
        if (remoteConfig == null) {
            return (defaults[key] as? Number)?.toInt() ?: 0
        }
        return remoteConfig?.getLong(key)?.toInt() ?: 0
    }


    fun getOptPolyConfig(): OptPolyConfig? {
        var value = getConfigString("opt_ads_config_new")
        // An empty remote value, which includes the case where remoteConfig is null, falls back to
        // the bundled JSON asset chosen by whether the build flavor name starts with "in".
        if (TextUtils.isEmpty(value)) {
            logDebugWithTag("firebase server null", "FirebaseHelper")

            value = if (BuildConfig.FLAVOR.startsWith("in")) {
                AssetsUtil.readAssetText(CTX.getApp(), "poly_config_in/config.json")
            } else {
                AssetsUtil.readAssetText(CTX.getApp(), "poly_config_out/config.json")
            }
        }
            // Gson parse errors are not caught here and propagate to the caller; a value that is
            // still empty yields null.
            if (!TextUtils.isEmpty(value)) {
                logDebugWithTag("poly config -> $value", "FirebaseHelper")
                return GsonUtils.getGson().fromJson< OptPolyConfig>(value, object :
                    TypeToken<OptPolyConfig>() {
                }.type)
        }
        return null
    }

    fun getPolyConfig(): PolyConfig {
        val baseAds = CustomApp.getFlavorCommon().getBaseAds()
            // Each slot gets a one-element array holding the flavor's unit for that ad type,
            // passed positionally in the order of the PolyConfig constructor.
            return PolyConfig(
                arrayOf(baseAds.banner()),
                arrayOf(baseAds.inters()),
                arrayOf(baseAds.openAds()),
                arrayOf(baseAds.native()),
                arrayOf(baseAds.rewarded()),
                arrayOf(baseAds.splashBanner()),
                arrayOf(baseAds.splashInters()),
                arrayOf(baseAds.splashOpen()),
                arrayOf(baseAds.splashNative())
            )
    }




    /**
     * Returns an empty string while remoteConfig is null; otherwise it returns Remote Config's
     * getString, which yields an empty string for keys with no value.
     */
    fun getConfigString(key: String): String {
        if (remoteConfig == null) {
            defaults[key]
        }
        // firebase
        return remoteConfig?.getString(key) ?: ""
    }

    /**
     * Value of upload_duration_new, or its local default while remote config is unavailable.
     */
    val uploadDuration: Long
        get() = getConfigInt("upload_duration_new").toLong()

    /**
     * 是否能展示广告
     */
    fun isAdShowable(adType: ADType, placeId: String): Boolean {
        val value = getConfigString("opt_ads_show_config")
        val currentDay = CustomApp.getDaysSinceInstall(System.currentTimeMillis())
        logDebugWithTag("ad show config:$value", "FirebaseHelper")
        // An empty or unparsable value falls back to a default AdShowSwitch, so the result then
        // depends only on that class's field defaults.
        val ass = if (!TextUtils.isEmpty(value)) {
            try {
                GsonUtils.getGson().fromJson(value, AdShowSwitch::class.java)
            } catch (e: Exception) {
                AdShowSwitch()
            }
        } else AdShowSwitch()
        // Inter, banner, native and reward each need their type switch on, placeId absent from
        // that type's exclusion list and the take-effect day reached; for example,
        // interTakeEffectDay 3 blocks days 0 to 2 and allows day 3 onward. Any other ADType is
        // always allowed.
        return when (adType) {
            ADType.INTER -> {
                ass.inter && !ass.interPlace.contains(placeId) && ass.interTakeEffectDay <= currentDay
            }

            ADType.OPEN -> {
                // If the open switch is on and the place is not excluded, only the day check
                // decides, so an unmet day returns false without reaching openNewUser. Otherwise
                // openNewUser allows open ads once CacheControl.openAppTime is nonzero.
                if (ass.open && !ass.openPlace.contains(placeId)) {
                    ass.openTakeEffectDay <= currentDay
                } else if (ass.openNewUser) {
                    CacheControl.openAppTime.let { veryFirst ->
                        if (veryFirst == 0L) false
                        else true
                    }
                } else false
            }

            ADType.BANNER -> {
                ass.banner && !ass.bannerPlace.contains(placeId) && ass.bannerTakeEffectDay <= currentDay
            }

            ADType.NATIVE -> {
                ass.native && !ass.nativePlace.contains(placeId) && ass.nativeTakeEffectDay <= currentDay
            }

            ADType.REWARD -> {
                ass.reward && !ass.rewardPlace.contains(placeId) && ass.rewardTakeEffectDay <= currentDay
            }

            else -> true
        }
    }
    /**
     * true:news might show
     * false:不显示news
     */
    fun isShowNews(): Boolean {
        val country = getConfigString("news_sustain_country_new")
        // An empty list, which is what getConfigString returns while remoteConfig is null, allows
        // news in every country.
        if (country.isEmpty()) return true
        logDebug("country:$country")
        val mCountry = Locale.getDefault().country
        // News shows only when the device country is not an exact entry, with no trimming or case
        // folding; with the default list, DE returns false and US returns true.
        return (!(country.split(",").firstOrNull { it == mCountry } != null))
            .also { logDebug("isShowNews $it") }
    }



    fun refreshFcmToken() {
        // AppHelper is registered as the completion listener and receives the token Task whether
        // it succeeds or fails.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(AppHelper)
    }
}
