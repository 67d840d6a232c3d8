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
import com.google.android.material.imageview.ShapeableImageView
import com.health.bloodsugar.business.pay.ui.GuideSubscribeDialog
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.network.entity.model.RemindTime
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
 * Every member is abstract, so an implementation must supply all of them, including the many init
 * hooks.
 */
interface IFlavorCommon {
    
    // Application lifecycle methods
    fun attachApplication(_this: Application)
    fun initWidgetsWithContext(context: Context)
    fun initSdkWithContext(context: Context)
    fun initRouter()
    fun initLanguage()
    fun initTheme()
    
    // Main Activity methods
    fun attachMainActivity(_this: MainActivity)
    fun setupMainActivity(_this: MainActivity)
    fun handleNewIntent(_this: MainActivity, intent: Intent)
    fun showSplash()
    fun bindMainActivity(mainActivity: MainActivity)
    fun initHomeCards()
    fun initUserGuide()
    fun initOnlineStatus()
    fun initPrivacy()
    fun hasPrivacyConsent(): Boolean
    /**
     * The collector is a star-projected Function1, so an implementation must cast it before
     * invoking it.
     */
    fun observeMainState(mainActivity: MainActivity, collector: Function1<*, *>)
    fun refreshArticles()
    /**
     * The view parameter is nullable, so implementations must accept null here and in
     * stopLottieAnimation.
     */
    fun playLottieAnimation(lottieAnimationVIew: LottieAnimationView?)
    fun stopLottieAnimation(lottieAnimationVIew: LottieAnimationView?)
    fun isPushEnabled(pushType: PushType?): Boolean
    fun isPushShown(pushType: PushType?): Boolean
    /**
     * Returns a nullable Boolean, so callers must handle null as well as true and false.
     */
    fun handlePushIntent(intent: Intent, pushType: PushType?): Boolean?
    
    // Vendor initialization
    fun initCrashHandler()
    fun initAds()
    fun initNetwork()
    fun initCache()
    fun initPurchase()
    fun restoreState(_this: Context, savedInstanceState: Bundle?)
    
    // Bottom Assembly methods
    fun initBottomAssembly()
    /**
     * Nullable, so callers must cope with no bottom assembly view being provided.
     */
    fun getBottomAssemblyView(mainActivity: MainActivity): MainBottomAssemblyView?
    
    // Fragment Map methods
    fun getFragmentMap(): MutableMap<Int, Fragment>
    
    // Color methods
    fun getColorRes(): Int
    
    // Glucose and water methods
    fun getGlucoseRecordFragment(): RecordGlucoseFragment
    fun getRateRecordFragment(): RecordRateFragment
    fun addWaterRecord(type: WaterFromType)
    
    // SleepMonitor methods
    fun bindSleepMonitor(sleepMonitorActivity: SleepMonitorActivity)
    
    // WeatherParticularsActivity methods
    fun registerBackHandler(weatherParticularsActivity: WeatherParticularsActivity, onBackPressedDispatcher: OnBackPressedDispatcher)
    /**
     * Element type is unchecked; callers must cast each item. The same applies to the other
     * ArrayList<*> results.
     */
    fun getWeatherItems(): ArrayList<*>
    
    // Sleep methods
    fun getSleepItemDecoration(adapter : SubSleepMainFragment.RvAdapter):SleepItemDecoration
    fun getSleepRecords():ArrayList<*>
    fun getHomeItems(): ArrayList<*>

    // Push methods
    fun schedulePush(type: PushType, source: PushSource)
    fun getPushTypes(): ArrayList<PushType>
    /**
     * Returns null when no retention push exists for the given type.
     */
    fun createRetentionPush(type: PushType): RetentionPush?
    fun setNotificationContent(
        builder: NotificationCompat.Builder,
        pendingIntent: PendingIntent
    )
    
    // AdUnlock methods
    fun showAdUnlockDialog(placeId: String, isRecordAd : Boolean,onUnlock: (() -> Unit)?, adShowCallBack: AdShowCallBack?, openFrom: OpenFrom): AdUnlockDialog
    
    // Dialog methods
    fun showGuideDialog(mainActivity: BaseActivity): GuideSubscribeDialog?
    
    // BaseFragment methods
    fun createRecordFragment(type: RecordFragment.RecordType): BaseFragment
    
    // Article methods
    fun getArticles(): ArrayList<ArticlesType>
    fun openArticle( articlesType : ArticlesType)
    fun shareArticle( context : Context, articlesType : ArticlesType)
    
    // Record methods
    fun getRecordTypes(): ArrayList<RecordFragment.RecordType>
    fun getPressureRecordFragment(): RecordPressureFragment
    
    // Sleep Reminder methods
    fun getScheduledTimes(): ArrayList<RemindTime>
    
    // Drink Water Reminder methods
    fun getRemindTimes(): ArrayList<RemindTime>
    fun openMusicPlayer(musicPlayerActivity: MusicPlayerActivity, openFrom: OpenFrom, source: String?)
    
    // Notification methods
    fun getBadgeCount(): Int?
    
    // Version methods
    fun getVersionCode(context: Context): Int

    fun initAnalytics()
    fun initSubscriptions()
    fun initLogger()

    fun initRemoteConfig()

    fun initReminderChannels()

    fun initReminders()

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

    fun initRating()

    fun initOnboarding()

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

    fun initSync()

    fun initExportData()

    fun initHomeTabs()

    fun initProfile()

    fun initPressureChart()

    fun initSettings()

    fun initRateChart()

    fun initGlucoseChart()

    fun initTheme1()

    fun initReset()

    fun initLogin()

    fun initBloodPressure()

    fun initWaterTracker()

    fun initDatabase()

    fun initNotifications()

    fun applyAvatarStyle(mShapeImage: ShapeableImageView, mImageIcon: AppCompatImageView)
    fun applyImageWithTitle(
        mShapeImage: ShapeableImageView,
        mImageIcon: AppCompatImageView,
        title: String?
    )

    /**
     * The callback receives a single Boolean for the permission result.
     */
    fun requestNotificationPermission(
        activity: AppCompatActivity,
        callback: Function1<Boolean, Unit>
    )
    fun openRecordPage(activity: AppCompatActivity, type: RecordFragment.RecordType)

    fun openSleepPage(context : Context,openFrom: OpenFrom)

    fun getPermissionList(activity: AppCompatActivity): ArrayList<*>

    fun loadBannerAd()
    fun initAdManager()
}
