/*
 * Declares one interface that gathers the app's setup hooks, main-screen callbacks, push, ad,
 * sleep, record, article and image-styling operations, together with properties that supply
 * fragments, lists and counts. It holds no state and imposes no call order; sequencing is left to
 * the implementation and its callers. Most members are abstract. The few with bodies are empty
 * no-ops or small defaults: hasPrivacyConsent reports true, openArticle forwards to
 * switchToArticles, and requestNotificationPermission only reports the current notification state.
 * getSleepItemDecoration builds a SleepItemDecoration from 16 dp and 12 dp converted to pixels, so
 * on a density of 2.0 it receives 32 and 24 px.
 */
package com.health.bloodsugar

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedDispatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.NotificationCompat
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.imageview.ShapeableImageView
import com.health.bloodsugar.business.pay.ui.GuideSubscribeDialog
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.network.entity.model.RemindTime
import com.health.bloodsugar.notify.NotificationUtils
import com.health.bloodsugar.notify.item.RetentionPush
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.glucose.record.RecordGlucoseFragment
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.main.drinkwater.model.WaterFromType
import com.health.bloodsugar.ui.main.record.RecordFragment
import com.health.bloodsugar.ui.main.record.RecordFragment.RecordType
import com.health.bloodsugar.ui.pressure.record.RecordPressureFragment
import com.health.bloodsugar.ui.rate.record.RecordRateFragment
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.monitor.SleepMonitorActivity
import com.health.bloodsugar.ui.sleep.music.activity.MusicPlayerActivity
import com.health.bloodsugar.ui.sleep.subsleepmain.SubSleepMainFragment
import com.health.bloodsugar.ui.weather.WeatherParticularsActivity
import com.health.bloodsugar.ui.widget.MainBottomAssemblyView

import kotlin.Unit
import kotlin.jvm.functions.Function1

import poly.ad.callback.AdShowCallBack

/**
 * Implementations must supply every member without a body, including the long run of parameterless
 * init methods below.
 */
interface IFlavorCommon {
    
    // Application lifecycle methods
    fun attachApplication(app: Application)
    /**
     * The empty default lets implementations that have nothing to set up here skip the override.
     * Callers get no sign of whether anything ran.
     */
    fun initWidgetsWithContext(context: Context) {}
    fun initSdkWithContext(app: Context)
    /**
     * Empty by default, like the other bodied init hooks. Calling it on an implementation that
     * does not override it does nothing.
     */
    fun initRouter() {}
    fun initLanguage()
    fun initTheme()
    
    // Main Activity methods
    fun attachMainActivity(activity: MainActivity)
    fun setupMainActivity(mainActivity: MainActivity)
    fun handleMainIntent(activity: MainActivity, intent: Intent)
    fun showSplash()
    fun bindMainActivity(activity: MainActivity)
    fun initHomeCards() {}
    fun initUserGuide() {}
    fun initOnlineStatus() {}
    fun initPrivacy()
    /**
     * Defaults to true, so an implementation that never overrides it behaves as if consent were
     * already given.
     */
    fun hasPrivacyConsent(): Boolean = true
    /**
     * The result arrives through onResult instead of a return value, so it may be delivered after
     * this call returns.
     */
    fun observeMainState(context: MainActivity, onResult: (Boolean) -> Unit)
    fun refreshArticles()
    /**
     * The view is nullable, so implementations of both animation methods must tolerate a null
     * argument.
     */
    fun playLottieAnimation(animView: LottieAnimationView?)
    fun stopLottieAnimation(animView: LottieAnimationView?)
    /**
     * Accepts a null PushType, so implementations must decide what a missing type means.
     */
    fun isPushEnabled(type: PushType?): Boolean
    fun isPushShown(type: PushType?): Boolean
    /**
     * The nullable Boolean gives callers three outcomes to handle: true, false and null.
     */
    fun handlePushIntent(intent: Intent, type: PushType?): Boolean?
    
    // Vendor initialization
    fun initCrashHandler()
    fun initAds()
    fun initNetwork()
    fun initCache()
    fun initPurchase()
    fun restoreState(context: Context, bundle: Bundle?)
    
    // Bottom Assembly methods
    fun initBottomAssembly() {}
    /**
     * Must return a view for the given MainActivity. The interface gives no rule on whether the
     * same view is reused.
     */
    fun getBottomAssemblyView(context: MainActivity): MainBottomAssemblyView
    
    // Fragment Map methods
    val fragmentMap: Map<Int, Fragment>
    
    // Color methods
    val colorRes: Int
    
    // Glucose and water methods
    val glucoseRecordFragment: RecordGlucoseFragment
    /**
     * As an interface val, each read calls the implementation's getter, which may return a new
     * fragment or the same one.
     */
    val rateRecordFragment: RecordRateFragment
    fun addWaterRecord(type: WaterFromType)
    
    // SleepMonitor methods
    fun bindSleepMonitor(context: SleepMonitorActivity)
    
    // WeatherParticularsActivity methods
    fun registerBackHandler(context: WeatherParticularsActivity, onBackPressedDispatcher: OnBackPressedDispatcher)
    /**
     * Typed as ArrayList<Any>, so element kinds are not checked at compile time and callers must
     * cast each entry. The same holds for sleepRecords and homeCardItems.
     */
    val weatherItems: ArrayList<Any>
    
    // Sleep methods
    fun getSleepItemDecoration(rvAdapter: SubSleepMainFragment.RvAdapter): SleepItemDecoration =
        SleepItemDecoration(rvAdapter, ConvertUtils.dp2px(16f), ConvertUtils.dp2px(12f))
    val sleepRecords: ArrayList<Any>
    val homeCardItems: ArrayList<Any>

    // Push methods
    fun schedulePush(pushType: PushType, pushSource: PushSource)
    val pushTypes: ArrayList<PushType>
    /**
     * Nullable, so callers must handle the case where no retention push is produced for a type.
     */
    fun createRetentionPush(type: PushType): RetentionPush?
    fun setNotificationContent(builder: NotificationCompat.Builder, intent: PendingIntent)
    
    // AdUnlock methods
    fun showAdUnlockDialog(placeId: String, isShowWait: Boolean, onUnlock: (() -> Unit)?, adCallBack: AdShowCallBack?, openFrom: OpenFrom): AdUnlockDialog
    
    // Dialog methods
    fun showGuideDialog(activity: BaseActivity<*>): GuideSubscribeDialog
    
    // BaseFragment methods
    fun createRecordFragment(type: RecordType): BaseFragment<*>
    
    // Article methods
    val articles: ArrayList<ArticlesType>
    /**
     * Forwards unchanged to switchToArticles, so overriding that method also changes this one
     * unless this one is overridden too.
     */
    fun openArticle(articlesType: ArticlesType) = switchToArticles(articlesType)
    fun shareArticle(context: Context, articlesType: ArticlesType)
    
    // Record methods
    val recordTypes: ArrayList<RecordType>
    val pressureRecordFragment: RecordPressureFragment
    
    // Sleep Reminder methods
    val scheduledTimes: ArrayList<RemindTime>
    
    // Drink Water Reminder methods
    val remindTimes: ArrayList<RemindTime>
    /**
     * The String parameter is nullable and is passed through without any default from the
     * interface.
     */
    fun openMusicPlayer(context: MusicPlayerActivity, meditation: OpenFrom, s: String?)
    
    // Notification methods
    val badgeCount: Int
    
    // Version methods
    fun getVersionCode(context: Context): Int

    fun initAnalytics()
    fun initSubscriptions()
    fun initLogger()

    fun initRemoteConfig()

    fun initReminderChannels()

    /**
     * Empty by default, as are initRating, initOnboarding, initSync, initProfile, initTheme1 and
     * initWaterTracker further down.
     */
    fun initReminders() {}

    fun initAlarms()

    fun initSleepMonitor()

    fun initSleepData()

    fun initReports()

    fun initWorkers()

    fun initGoals()

    fun initHealthData()

    fun initExport()

    fun initBilling()

    fun initShare()

    fun initFeedback()

    fun initRating() {}

    fun initOnboarding() {}

    fun initCharts()

    fun initLiveTiles()

    fun initStatistics()

    fun initWeather()

    fun initHeartRate()

    fun initMusic()

    fun initLocale()

    fun initSleepTracking()

    fun initImageLoader()

    fun initMonitor()

    fun initWidgets()

    fun initTracking()

    fun initDailyTips()

    fun initHydration()

    fun initSearch()

    fun initBackup()

    fun initSync() {}

    fun initExportData()

    fun initHomeTabs()

    fun initProfile() {}

    fun initPressureChart()

    fun initSettings()

    fun initRateChart()

    fun initGlucoseChart()

    fun initTheme1() {}

    fun initReset()

    fun initLogin()

    fun initBloodPressure()

    fun initWaterTracker() {}

    fun initDatabase()

    fun initNotifications()

    /**
     * Both image views are passed in, so the implementation chooses which of the two is styled or
     * shown.
     */
    fun applyAvatarStyle(ivCover: ShapeableImageView, ivCoverNull: AppCompatImageView)
    fun applyImageWithTitle(ivCover: ShapeableImageView, ivCoverNull: AppCompatImageView, s: String?)

    fun requestNotificationPermission(
        activity: AppCompatActivity,
        callback: Function1<Boolean, Unit>
    ) {
        // Does not request anything. It synchronously reports whether notifications are already on
        // for this activity, and the callback runs before the method returns.
        callback(NotificationUtils.areNotificationsOn(activity))
    }
    fun openRecordPage(activity: AppCompatActivity, type: RecordType)

    fun openSleepPage(context: Context, meditation: OpenFrom)

    fun getPermissionList(mActivity: AppCompatActivity): ArrayList<Any>

    /**
     * Empty by default, so banner loading happens only where an implementation overrides it.
     */
    fun loadBannerAd() {}
    fun initAdManager()

    fun initSub()

    fun initNativeAd()

    fun initSleepConfig()

    fun isNewsEnabled(): Boolean

    fun initCrashReporting()

    fun initInitializers()

    /**
     * Also reached through openArticle's default body.
     */
    fun switchToArticles(articlesType: ArticlesType)

    fun backToWeekReport()

    fun recordType(): RecordType

    fun showRewardNoAdDialog(activity: AppCompatActivity, onResult: (Boolean) -> Unit)

    fun initInputMethod()

    fun updateWidgets()

    fun openSleepReport()

    fun initPay(context: Context)

    fun restorePurchases()

    fun scheduleSleepAlarm()

    fun clearActivities()
}
