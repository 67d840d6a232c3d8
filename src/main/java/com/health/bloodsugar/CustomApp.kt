/*
 * Startup and process-wide state for the app. onCreate runs its steps in a fixed order: MMKV
 * storage first, because recordLaunch and later steps read and write it, then the lifecycle
 * observers, the launch bookkeeping and the SDK and scheduling calls. Most of those calls are
 * wrapped in safe, so a failure is logged and startup goes on. Launch times and counts go both to
 * CacheControl, to be read in memory, and to MMKV, to last past this run. The companion holds the
 * one instance in sInstance, and every instance accessor relies on onCreate having set it.
 */
package com.health.bloodsugar

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.blankj.utilcode.util.Utils
import com.google.firebase.FirebaseApp
import com.health.UncaughtExceptionHandler
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.lifecycle.CtxAppLifeObserver
import com.health.bloodsugar.lifecycle.CtxLifeCycleCallBack
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.notify.PushControl
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.InPushControl
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * The Application. onCreate sets up storage, networking, analytics, the push triggers (WorkManager,
 * alarms, screen events) and the ad SDK; the flavor hooks live in FlavorCommon.
 */
class CustomApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // This is set before anything else because AppForegroundObserver and the companion
        // accessors read sInstance, and instance throws until this line has run.
        sInstance = this
        CTX.init(this)
        Utils.init(this)
        // MMKV has to be initialized before initMmkv and before recordLaunch, which reads and
        // writes MMKV keys.
        MMKV.initialize(this)
        MMKVUtils.initMmkv(MMKV_ID)
        // If installing the handler fails, the failure is only logged; otherwise the handler
        // replaces the default for every thread of the process.
        safe("crash handler") { Thread.setDefaultUncaughtExceptionHandler(UncaughtExceptionHandler()) }
        registerActivityLifecycleCallbacks(CtxLifeCycleCallBack())
        // Both observers are added to the process lifecycle, so they see the app as a whole start
        // and stop, not single activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(CtxAppLifeObserver)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppForegroundObserver)
        recordLaunch()
        safe("firebase") { FirebaseApp.initializeApp(this) }
        // The value is dropped, so this read only makes whatever NetApi.instance does on first
        // access happen during startup.
        NetApi.instance
        // The database opens on the IO scope, so onCreate does not wait for it. safe sits inside
        // the coroutine because a throw inside launch would never reach a try around the launch
        // call.
        scope.launch { safe("database") { SQLDatabase.getDatabase() } }
        safe("pay") { flavorCommon.initPay(this) }
        scheduleLiveWork()
        safe("alarm") { flavorCommon.scheduleSleepAlarm() }
        registerScreenReceiver()
        safe("ads") { AdControl.init(this, null) }
    }

    private fun recordLaunch() {
        val now = System.currentTimeMillis()
        // Only while CacheControl.firstStartAppTime is still 0 is it set and stored; later
        // launches keep the first value.
        if (CacheControl.firstStartAppTime == 0L) {
            CacheControl.firstStartAppTime = now
            MMKVUtils.putLong(now, "key_first_start_app_time", false)
        }
        // The count is the stored value plus one, so a stored 4 becomes 5 and is written back at
        // once.
        CacheControl.launchAppCount = MMKVUtils.getLong("key_launcher_app_count3", true) + 1
        MMKVUtils.putLong(CacheControl.launchAppCount, "key_launcher_app_count3", true)
        CacheControl.openAppTime = now
        MMKVUtils.putLong(now, "key_open_app_time", true)
    }

    /** LiveWork runs a push round every 15 minutes, the shortest period WorkManager allows. */
    private fun scheduleLiveWork() = safe("work") {
        // KEEP leaves an already queued LiveWork in place, so calling this on every launch does
        // not restart its 15-minute period.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "LiveWork", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<LiveWork>(15, TimeUnit.MINUTES).build()
        )
    }

    /** Screen on and unlock start a push round, for the ploys bound to those events. */
    private fun registerScreenReceiver() {
        val filter = IntentFilter(Intent.ACTION_SCREEN_ON).apply { addAction(Intent.ACTION_USER_PRESENT) }
        // ACTION_SCREEN_ON reaches only receivers registered in code. RECEIVER_NOT_EXPORTED stops
        // other apps from sending to this receiver. It is never unregistered, so it lasts as long
        // as the process.
        ContextCompat.registerReceiver(this, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // USER_PRESENT is the unlock; every other action that passes the filter is
                // SCREEN_ON.
                val source = if (intent.action == Intent.ACTION_USER_PRESENT) PushSource.ActionUnlock else PushSource.ActionScreenOn
                PushControl.showPush(context, source)
            }
        }, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Under ProcessLifecycleOwner, onStart fires when the first activity of the process starts and
     * onStop fires after the last one has stopped.
     */
    private object AppForegroundObserver : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            // Coming to the foreground counts as user activity, so it restarts the inactivity wait
            // of queued pushes.
            sInstance?.markActive()
            safe("foreground") { AdControl.onAppForeground() }
        }

        override fun onStop(owner: LifecycleOwner) {
            // The time the app went to the background is kept in memory and in MMKV, and then a
            // push round runs with the background source.
            CacheControl.backgroundTime = System.currentTimeMillis()
            MMKVUtils.putLong(CacheControl.backgroundTime, "KEY_BACKGROUND_TIME", true)
            PushControl.showPush(CTX.getApp(), PushSource.ActionBackGround)
        }
    }

    /** Install time from the package manager, else the first start recorded by the app. */
    val firstInstallTime: Long
        @JvmName("firstInstallTimeValue") get() = try {
            packageManager.getPackageInfo(packageName, 0).firstInstallTime
        } catch (e: Exception) {
            0L
        }.takeIf { it > 0 } ?: CacheControl.firstStartAppTime

    fun getFirstInstallTime() = firstInstallTime

    /** The user is active in the app: queued pushes that wait for inactivity count from now. */
    fun markActive() {
        InPushControl.lastActivityTime = System.currentTimeMillis()
    }

    /**
     * Each of these screen and content events counts as activity in the same way as markActive.
     */
    fun onHomeShown() = markActive()
    fun onUserClick() = markActive()
    fun onSleepRecordPushOpened() = markActive()
    fun onRecipeItemLoaded() = markActive()
    fun onFirstRecipeAd() = markActive()
    fun onNextRecipeItem() = markActive()

    fun getVipInfo() = UserControl.isVip()

    /** Opens this flavor's VIP page. */
    fun showVip(context: Context, openFrom: OpenFrom) = flavorCommon.openSleepPage(context, openFrom)
    fun gotoVip(context: Context, openFrom: OpenFrom) = showVip(context, openFrom)

    /** Loads the subscription products before an unlock dialog offers them. */
    fun prepareVipUnlock() {
        // The result is dropped. The call runs on the IO scope, and a failure is only logged.
        scope.launch { safe("goods") { com.health.bloodsugar.pay.PayUtil.getGoods(null) } }
    }

    fun getSupportEmail() = SUPPORT_EMAIL

    /** Native ad placements that have shown an ad in this run. */
    val adIds: Set<String> get() = AdControl.nativeShowCounts.keys

    fun getAppContext(): Context = applicationContext

    /** Flavor and skin flags of this build. */
    fun getSkinName() = FLAVOR
    /**
     * Both checks ignore case. With FLAVOR set to "bsOut", both return false.
     */
    fun isThemeStyleWhite() = FLAVOR.contains("White", true)
    fun isBigoFlavor() = FLAVOR.contains("bigo", true)
    /**
     * This is true only when the running package name equals APPLICATION_ID exactly.
     */
    val isPkgNam: Boolean get() = packageName == APPLICATION_ID
    fun getThemeColor() = ContextCompat.getColor(this, R.color.c5)

    /** This flavor shows the sleep science articles when its push list holds the science push. */
    fun isUseScience() = flavorCommon.pushTypes.contains(PushType.SLEEP_SCIENCE)

    companion object {
        const val FLAVOR = "bsOut"
        const val APPLICATION_ID = "com.healthapplines.healthsense.bloodsugarhub"
        private const val MMKV_ID = "bloodsugar_data"
        private const val SUPPORT_EMAIL = "support@mail.example"
        private var sInstance: CustomApp? = null
        // Because of the SupervisorJob, one failed coroutine does not cancel the scope or its
        // others. Nothing here cancels the scope.
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        // The !! throws if this is read before onCreate has set sInstance. @JvmName stops the
        // getter from clashing with getInstance() on the JVM.
        val instance: CustomApp @JvmName("instanceValue") get() = sInstance!!

        @JvmStatic
        fun getInstance() = instance
        fun get() = instance

        /** The flavor hooks of this build. */
        @get:JvmName("flavorCommonValue")
        val flavorCommon = FlavorCommon()
        // Every accessor here returns the same FlavorCommon, which is created once when the
        // companion initializes.
        fun flavorCommon() = flavorCommon
        fun getFlavorCommon() = flavorCommon
        @get:JvmName("flavorValue")
        val flavor get() = flavorCommon
        fun getFlavor() = flavorCommon
        val commonSdk get() = flavorCommon

        /** Set once the first full-screen ad has been shown; the guide panel waits for it. */
        @JvmField
        var initialized = false

        @JvmField
        var currentDialog: DialogFragment? = null

        /** Start of the 24-hour sale offer: the first time it is asked for. */
        val discountTime: Long
            get() = MMKVUtils.getLong(KEY_DISCOUNT_TIME, true).takeIf { it > 0 }
                ?: System.currentTimeMillis().also { MMKVUtils.putLong(it, KEY_DISCOUNT_TIME, true) }
        // Once a value is stored under this key it is never overwritten here, so discountTime
        // stays the same across launches.
        private const val KEY_DISCOUNT_TIME = "key_discount_start_time"

        fun getFirstInstallTime() = instance.firstInstallTime

        /** Whole days from install to now; the install day is day 0. */
        fun getDaysSinceInstall(now: Long): Int =
            ((now - instance.firstInstallTime).coerceAtLeast(0) / TimeUnit.DAYS.toMillis(1)).toInt()

        /** Reports eventName at most once per hour. */
        fun logHourlyEvent(eventName: String) {
            // Each event name gets its own timestamp key, so each event is limited on its own.
            val key = "hourly_event_$eventName"
            val now = System.currentTimeMillis()
            // For example, if the stored time is 1,000,000 ms, a call at 4,599,999 is skipped,
            // while a call at 4,600,000 reports the event and stores 4,600,000.
            if (now - MMKVUtils.getLong(key, true) >= TimeUnit.HOURS.toMillis(1)) {
                MMKVUtils.putLong(now, key, true)
                EventReport.reportEvent(eventName)
            }
        }

        // It catches every Throwable, errors included, logs it with the name of the step and lets
        // the caller go on.
        private inline fun safe(what: String, block: () -> Unit) {
            try {
                block()
            } catch (e: Throwable) {
                logDebugWithTag("init $what failed: $e", "CustomApp")
            }
        }
    }
}
