/*
 * Supplies this build's answers to IFlavorCommon: which pushes exist and are on, the main tab
 * fragments, reminder and schedule times, article tabs, record pages, unlock and subscribe
 * dialogs, and pay and alarm setup. Most init and hook methods have empty bodies. The working ones
 * reach shared app state through CTX, CustomApp.getFlavor(), MMKV keys, CacheControl, UserControl
 * and PushControl. Navigation requests go out as MainSwitch objects handed to
 * ApplicationScopeViewModelProvider. Many getters build a new list or fragment on every read, so
 * two reads never share an instance.
 */
package com.health.bloodsugar

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedDispatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.android.material.imageview.ShapeableImageView
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.business.pay.ui.GuideSubscribeDialog
import com.health.bloodsugar.business.pay.ui.SaleSubscribeActivity
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.event.MainSwitch
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.network.entity.model.RemindTime
import com.health.bloodsugar.notify.NotificationUtils
import com.health.bloodsugar.notify.PushControl
import com.health.bloodsugar.notify.item.RetentionPush
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.impl.BaseImpl
import com.health.bloodsugar.pay.PayAppProvider
import com.health.bloodsugar.pay.PayUtil
import com.pritevik.googlepay.PaySDK
import com.health.bloodsugar.pay.ui.SubscribeActivity
import com.health.bloodsugar.track.FirebaseHelper
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.dialog.CommonVipUnlockDialog
import com.health.bloodsugar.ui.dialog.NotifyRemindDialog
import com.health.bloodsugar.ui.dialog.RewardNoAdDialog
import com.health.bloodsugar.ui.glucose.GlucoseAddActivity
import com.health.bloodsugar.ui.glucose.record.RecordGlucoseFragment
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.main.articles.ArticlesFragment
import com.health.bloodsugar.ui.main.drinkwater.WaterActivity
import com.health.bloodsugar.ui.main.drinkwater.model.WaterFromType
import com.health.bloodsugar.ui.main.home.HomeFragment
import com.health.bloodsugar.ui.main.me.GenderActivity
import com.health.bloodsugar.ui.main.me.MeFragment
import com.health.bloodsugar.ui.main.record.RecordFragment
import com.health.bloodsugar.ui.main.record.RecordFragment.RecordType
import com.health.bloodsugar.ui.main.report.SubSleepReportActivity
import com.health.bloodsugar.ui.pressure.PressureAddActivity
import com.health.bloodsugar.ui.pressure.record.RecordPressureFragment
import com.health.bloodsugar.ui.rate.HeartRateActivity
import com.health.bloodsugar.ui.rate.record.RecordRateFragment
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.monitor.SleepMonitorActivity
import com.health.bloodsugar.ui.sleep.music.activity.MusicPlayerActivity
import com.health.bloodsugar.ui.sleep.subsleepmain.SubSleepMainFragment
import com.health.bloodsugar.ui.sleep.subsleepmain.SubSleepMainFragment.DataItem
import com.health.bloodsugar.ui.weather.WeatherParticularsActivity
import com.health.bloodsugar.ui.widget.MainBottomAssemblyView
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.DeviceUtils
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.hjq.permissions.XXPermissions
import java.util.Calendar
import poly.ad.callback.AdShowCallBack
import poly.ad.core.ADType

class FlavorCommon : IFlavorCommon {
    /**
     * Built anew on each read, in this order. DailyReportRate, DailyReportSugar and
     * DailyReportPressure are absent here even though isPushEnabled checks them.
     */
    override val pushTypes: ArrayList<PushType>
        get() = arrayListOf(
            PushType.SLEEP_PRESSURE,
            PushType.SLEEP_HEART_RATE,
            PushType.SLEEP_SUGAR,
            PushType.SLEEP_GOINGTOBED,
            PushType.SLEEP_WAKEUP,
            PushType.SLEEP_REPORT,
            PushType.SLEEP_WATER,
            PushType.SLEEP_STEP,
            PushType.DailyReport,
            PushType.Weather,
            PushType.SLEEP_SCIENCE,
            PushType.Recipe,
            PushType.NewsHealth,
            PushType.NewsHot,
            PushType.Update
        )

    /**
     * Matches on notifyId, not on enum identity. The three measurement types depend on
     * DeviceUtils.canShowPush, the five report and weather ids are always off, and every other id
     * is on. For example, Weather gives false, Recipe gives true, and SLEEP_SUGAR gives whatever
     * canShowPush returns.
     */
    override fun isPushEnabled(type: PushType?): Boolean {
        return when (type?.notifyId) {
            PushType.SLEEP_PRESSURE.notifyId -> DeviceUtils.canShowPush(CTX.getApplication())
            PushType.SLEEP_HEART_RATE.notifyId -> DeviceUtils.canShowPush(CTX.getApplication())
            PushType.SLEEP_SUGAR.notifyId -> DeviceUtils.canShowPush(CTX.getApplication())
            PushType.DailyReport.notifyId -> false
            PushType.DailyReportRate.notifyId -> false
            PushType.DailyReportSugar.notifyId -> false
            PushType.DailyReportPressure.notifyId -> false
            PushType.Weather.notifyId -> false
            else -> true
        }
    }

    /**
     * True only when the type's notifyId equals one of the three measurement push ids; any other
     * type gives false.
     */
    override fun isPushShown(type: PushType?): Boolean {
        return type?.notifyId == PushType.SLEEP_PRESSURE.notifyId ||
                type?.notifyId == PushType.SLEEP_HEART_RATE.notifyId ||
                type?.notifyId == PushType.SLEEP_SUGAR.notifyId
    }

    /**
     * The meditation argument is not used; the call always starts SubscribeActivity from the given
     * context. attachMainActivity reaches this through CustomApp.getFlavor().
     */
    override fun openSleepPage(context: Context, meditation: OpenFrom) {
        context.startActivity(
            Intent(context, SubscribeActivity::class.java)
        )
    }

    /** A dream was read: the exit sheet stops offering Dreams. */
    fun trackDreamView() = MMKVUtils.putBoolean("key_use_Dreams", true, true)

    /** Avatar of a user without an account picture. */
    fun userDefaultAvatar() = R.mipmap.ic_launcher_round

    /** Flavor hook before a confirmation dialog shows; this flavor has nothing to do. */
    fun beforeDialogShow() {
    }

    /** Audio page hooks (detail open, row bind, VIP unlock asked, meditation start, stories load); nothing to do here. */
    fun recordDetailOpen() {
    }

    fun recordItemBind() {
    }

    fun onVipUnlockRequested() {
    }

    fun onMeditationStart() {
    }

    fun prepareStories() {
    }

    /** Session, event-flush and init-check hooks of the screens; this flavor has nothing to do in them. */
    fun reportSession() {
    }

    fun flushEvents() {
    }

    fun checkInit() {
    }

    /** Article, news and ad hooks of the content pages; this flavor keeps the default order and ad type. */
    fun getSortType() {
    }

    fun nativeAdType() {
    }

    fun onNewsItemShown() {
    }

    fun onRecommendItem() {
    }

    fun onNewsPageChanged() {
    }

    fun prepareAds() {
    }

    /**
     * Delegates to CTX, so it returns whatever context CTX holds at call time.
     */
    fun getAppContext(): Context = CTX.getAppContext()

    /**
     * Each read creates four new fragments keyed by bottom navigation id. A caller that reads
     * twice gets different fragment instances, so it should read once and keep the map.
     */
    override val fragmentMap: Map<Int, Fragment>
        get() = mapOf(
            R.id.navigation_home to HomeFragment(),
            R.id.navigation_tracker to RecordFragment(),
            R.id.navigation_articles to ArticlesFragment(),
            R.id.navigation_mine to MeFragment()
        )

    override fun getBottomAssemblyView(context: MainActivity): MainBottomAssemblyView {
        return MainBottomAssemblyView(context)
    }

    override fun refreshArticles() {
    }

    override fun initDailyTips() {
    }

    override fun initHomeTabs() {
    }

    override fun initRemoteConfig() {
    }

    override val remindTimes: ArrayList<RemindTime>
        get() {
            val list = ArrayList<RemindTime>()
            // Each RemindTime pairs the creation instant (now) with a time of day parsed on
            // 1970-01-01, so only the hour and minute count. If parsing returns null, the time
            // falls back to 0L.
            list.add(
                RemindTime(
                    System.currentTimeMillis(),
                    DateUtils.parseDate(
                        "1970-01-01 06:00",
                        "yyyy-MM-dd HH:mm",
                    )?.time ?: 0L,
                    true
                )
            )

            // The second reminder is at 20:00, so the list always has two entries: 06:00 and
            // 20:00.
            list.add(
                RemindTime(
                    System.currentTimeMillis(),
                    DateUtils.parseDate(
                        "1970-01-01 20:00",
                        "yyyy-MM-dd HH:mm",
                    )?.time ?: 0L,
                    true
                )
            )

            return list
        }

    override val weatherItems: ArrayList<Any>
        get() = arrayListOf()

    /**
     * Launches MainActivity with FLAG_ACTIVITY_CLEAR_TOP. If MainActivity already sits lower in
     * the task, the activities above it, including this monitor, are finished and MainActivity
     * comes to the front.
     */
    override fun bindSleepMonitor(context: SleepMonitorActivity) {
        context.startActivity(
            Intent(context, MainActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        )
    }

    /**
     * Parses a hex string into an ARGB colour int, not a resource id. colorFor returns this same
     * value.
     */
    override val colorRes: Int
        get() = Color.parseColor("#F17373")

    /**
     * Each of these three getters builds a new fragment with true, while createRecordFragment
     * builds the same types with false.
     */
    override val glucoseRecordFragment: RecordGlucoseFragment
        get() = RecordGlucoseFragment(true)

    override val rateRecordFragment: RecordRateFragment
        get() = RecordRateFragment(true)

    override val pressureRecordFragment: RecordPressureFragment
        get() = RecordPressureFragment(true)


    override fun initSdkWithContext(app: Context) {
    }

    override fun bindMainActivity(activity: MainActivity) {
    }

    override fun initSub() {
    }

    override fun initNativeAd() {
    }

    override fun initSleepConfig() {
    }

    override fun initSleepData() {
    }

    override fun getVersionCode(context: Context): Int {
        return ContextCompat.getColor(context, R.color.c6)
    }


    override val badgeCount: Int
        get() = R.drawable.svg_home_add
    /**
     * Six tabs are always present. Recipe is added only when the language code is exactly "en",
     * and News only when the remote news flag is on. For example, English with news on gives 8
     * tabs; another language with news off gives 6.
     */
    override val articles: ArrayList<ArticlesType>
        get() {
            val list = arrayListOf<ArticlesType>()
            list.add(ArticlesType.ALL)
            list.add(ArticlesType.Sugar)
            list.add(ArticlesType.Pressure)
            list.add(ArticlesType.Rate)
            list.add(ArticlesType.Water)
            list.add(ArticlesType.Walk)
            if (LanguageUtils.getLanguageCode() == "en") {
                list.add(ArticlesType.Recipe)
            }
            if (isNewsEnabled()) {
                list.add(ArticlesType.News)
            }
            return list
        }

    override fun openMusicPlayer(
        context: MusicPlayerActivity,
        meditation: OpenFrom,
        s: String?
    ) {
        // Instead of starting playback, shows the VIP unlock dialog for the given source and
        // string. showIfNotAdded keeps a second copy from stacking when one is already attached.
        CommonVipUnlockDialog.newInstance(meditation, s)
            .showIfNotAdded(context.supportFragmentManager)
    }

    override fun isNewsEnabled(): Boolean {
        return FirebaseHelper.isShowNews()
    }

    override fun initCrashReporting() {
    }

    override fun initSubscriptions() {
    }

    override fun showSplash() {
    }

    /**
     * Fixed order: glucose, heart rate, then pressure.
     */
    override val recordTypes: ArrayList<RecordType>
        get() = arrayListOf(
            RecordType.Glucose,
            RecordType.HEART,
            RecordType.PRESSURE
        )

    override fun addWaterRecord(type: WaterFromType) {
        WaterActivity.start(type)
    }

    /**
     * Shows the notification reminder only when all three hold: notifications are off, it was not
     * already shown today, and either today is not the install day or this is exactly launch
     * number 2. For example, on the install day at launch 3 no dialog shows and onResult(false)
     * runs at once. Installed yesterday, with notifications off and the dialog last shown
     * yesterday, it shows.
     */
    override fun observeMainState(context: MainActivity, onResult: (Boolean) -> Unit) {
        if (!NotificationUtils.areNotificationsOn(context)) {
            val lastDialogTime =
                MMKVUtils.getLong("NotifyRemindDialog_Last_Time", true)
            if (!DateUtils.isSameDay(
                    System.currentTimeMillis(),
                    lastDialogTime
                )
            ) {  //每天只提示一次
                // 安装当天仅第二次打开时显示
                if (!DateUtils.isSameDay(
                        System.currentTimeMillis(),
                        (CTX.getAppContext() as CustomApp).firstInstallTime
                    )
                    || CacheControl.launchAppCount == 2L) {
                    CustomApp.getFlavor().recordType()
                    // The dialog receives onResult itself, so this path must not also call it.
                    NotifyRemindDialog(NotifyRemindDialog.FromType.HR_SAVE, onResult).showIfNotAdded(context.supportFragmentManager)
                    // Stored right after showing, so the once-a-day check holds even if the user
                    // just dismisses the dialog.
                    MMKVUtils.putLong(System.currentTimeMillis(), "NotifyRemindDialog_Last_Time", true)
                    // Returning here skips the onResult(false) below. The callback runs only once,
                    // either from the dialog or from the line below.
                    return
                }
            }
        }
        // Every path that shows no dialog ends here and reports false.
        onResult.invoke(false)
    }

    override fun initExportData() {
    }

    override fun initWeather() {
    }

    override fun initSettings() {
    }

    /**
     * Only RetainSplash yields a push: the heart-rate icon, the retention text, the home entry
     * string, and a new empty Bundle. Every other type, RetainGender included, returns null.
     */
    override fun createRetentionPush(type: PushType): RetentionPush? {
        if (type.notifyId == PushType.RetainSplash.notifyId) {
            val application = CTX.getApplication()
            return RetentionPush(
                application,
                R.drawable.hs_heart_rate,
                application.getString(R.string.App_Retention_Push1),
                R.string.App_EnterHome2,
                Bundle()
            )
        } else if (type.notifyId == PushType.RetainGender.notifyId) {
            CustomApp.getFlavor().recordType()
            CustomApp.getFlavor().recordType()
        }
        return null
    }

    override fun initWidgets() {
    }

    override fun initExport() {
    }

    override fun initBilling() {
    }

    override fun initGoals() {
    }

    override fun initTracking() {
    }

    override fun shareArticle(context: Context, articlesType: ArticlesType) {
    }

    override fun initCache() {
    }

    override fun initPrivacy() {
    }

    override fun initLogger() {
    }

    override fun initLocale() {
    }

    /**
     * Built the same way as remindTimes, but with four times of day: 06:00, 09:00, 14:00 and
     * 20:00. A failed parse again becomes 0L.
     */
    override val scheduledTimes: ArrayList<RemindTime>
        get() {
            val list = ArrayList<RemindTime>()
            list.add(
                RemindTime(
                    System.currentTimeMillis(),
                    DateUtils.parseDate(
                        "1970-01-01 06:00",
                        "yyyy-MM-dd HH:mm",
                    )?.time ?: 0L,
                    true
                )
            )

            list.add(
                RemindTime(
                    System.currentTimeMillis(),
                    DateUtils.parseDate(
                        "1970-01-01 09:00",
                        "yyyy-MM-dd HH:mm",
                    )?.time ?: 0L,
                    true
                )
            )

            list.add(
                RemindTime(
                    System.currentTimeMillis(),
                    DateUtils.parseDate(
                        "1970-01-01 14:00",
                        "yyyy-MM-dd HH:mm",
                    )?.time ?: 0L,
                    true
                )
            )

            list.add(
                RemindTime(
                    System.currentTimeMillis(),
                    DateUtils.parseDate(
                        "1970-01-01 20:00",
                        "yyyy-MM-dd HH:mm",
                    )?.time ?: 0L,
                    true
                )
            )
            return list
        }

    override fun initDatabase() {
    }

    override fun initReports() {
    }

    override fun initShare() {
    }

    override fun attachApplication(app: Application) {
    }

    override val sleepRecords: ArrayList<Any>
        get() = arrayListOf()

    override val homeCardItems: ArrayList<Any>
        get() = arrayListOf()

    /**
     * Dispatches on the record type to the matching add or measure screen, each marked as opened
     * from the tracker. Any other type opens nothing.
     */
    override fun openRecordPage(activity: AppCompatActivity, type: RecordType) {
        when (type) {
            RecordType.HEART -> HeartRateActivity.start(
                activity,
                true,
                HeartRateActivity.Companion.Source.Tracker
            )

            RecordType.PRESSURE -> {
                PressureAddActivity.start(
                    activity,
                    PressureAddActivity.Companion.FromType.TRAKER
                )
            }

            RecordType.Glucose -> {
                GlucoseAddActivity.start(
                    activity,
                    GlucoseAddActivity.Companion.FromType.TRAKER
                )
            }

            else -> {}
        }
    }

    override fun initInitializers() {
    }

    override fun initTheme() {
    }

    override fun initLanguage() {
    }

    /**
     * Finishes the given MainActivity, then every activity in startedActivities. The list is
     * cleared afterwards so it keeps no references to finished activities.
     */
    override fun setupMainActivity(mainActivity: MainActivity) {
        mainActivity.finish()
        CtxActivityManger.startedActivities.apply {
            forEach {
                it.finish()
            }
            clear()
        }
    }

    override fun initNetwork() {
    }

    override fun restoreState(context: Context, bundle: Bundle?) {
        // The incoming bundle is handed on to GenderActivity unchanged, marked as coming from the
        // splash screen.
        GenderActivity.start(context, GenderActivity.Companion.FromType.SPLASH, bundle)
    }

    override fun registerBackHandler(
        context: WeatherParticularsActivity,
        onBackPressedDispatcher: OnBackPressedDispatcher
    ) {
        // Builds a MainSwitch for the articles tab with News and hands it, with MainSwitch's class
        // name, to ApplicationScopeViewModelProvider. Only then does it perform the back press
        // that leaves the weather page.
        ApplicationScopeViewModelProvider.a().e(
            MainSwitch(
                R.id.navigation_articles,
                ArticlesType.News
            ), MainSwitch::class.java.name
        )
        onBackPressedDispatcher.onBackPressed()
    }

    override fun switchToArticles(articlesType: ArticlesType) {
        // Same hand-off as the weather back handler, but with the caller's articles type instead
        // of News.
        ApplicationScopeViewModelProvider.a().e(
            MainSwitch(
                R.id.navigation_articles,
                articlesType
            ), MainSwitch::class.java.name
        )
    }

    /** The articles type a tracker page last asked the articles tab for. */
    private var selectedArticlesType = ArticlesType.ALL

    fun setSelectedArticlesType(articlesType: ArticlesType) {
        selectedArticlesType = articlesType
    }

    /** Runs before a measurement result screen opens. */
    fun beforeShowResult() {
    }

    /** Whether the tracker pages offer measurement reminders. */
    fun isRemindEnabled() = true

    /** Hook of the water reminder switch; this flavor keeps water reminders in their times alone. */
    fun onRemindToggled() {
    }

    override fun initLogin() {
    }

    override fun initHydration() {
    }

    override fun initSleepMonitor() {
    }

    override fun initAnalytics() {
    }

    override fun initReset() {
    }

    override fun initBackup() {
    }


    override fun initPressureChart() {
    }

    override fun initCharts() {
    }

    override fun initMusic() {
    }

    override fun initLiveTiles() {
    }

    override fun initFeedback() {
    }

    /**
     * HEART and PRESSURE get fragments built with false. Every other type, Glucose included, falls
     * to RecordGlucoseFragment.newInstance().
     */
    override fun createRecordFragment(type: RecordType): BaseFragment<*> {
        return when (type) {
            RecordType.HEART -> {
                RecordRateFragment(false)
            }

            RecordType.PRESSURE -> {
                RecordPressureFragment(false)
            }

            else -> {
                RecordGlucoseFragment.newInstance()
            }
        }
    }

    override fun initReminderChannels() {
        // Hands over a MainSwitch for the report tab, with position set to the month string id.
        ApplicationScopeViewModelProvider.a().e(
            MainSwitch(
                R.id.navigation_report,
                position = R.string.App_Back_Report_Month,
            ), MainSwitch::class.java.name
        )
    }

    override fun backToWeekReport() {
        // Same as the month switch above, but with the week string id as the position.
        ApplicationScopeViewModelProvider.a().e(
            MainSwitch(
                R.id.navigation_report,
                position = R.string.App_Back_Report_Week,
            ), MainSwitch::class.java.name
        )
    }

    /** The tracker this flavor is built around: its articles come first. */
    override fun recordType() = RecordType.Glucose

    /**
     * The close callback is attached before the dialog is shown, so a close always reaches
     * onResult with the dialog's isGo value.
     */
    override fun showRewardNoAdDialog(
        activity: AppCompatActivity,
        onResult: (Boolean) -> Unit
    ) {
        RewardNoAdDialog().also { dialog ->
            dialog.onCloseCallback = { isGo ->
                onResult(isGo)
            }
        }.showIfNotAdded(activity.supportFragmentManager)
    }

    override fun getSleepItemDecoration(rvAdapter: SubSleepMainFragment.RvAdapter) =
        SleepItemDecoration(rvAdapter, ConvertUtils.dp2px(16f), ConvertUtils.dp2px(8f))

    /** Sleep screens' hooks: the night ends into the report; links take the flavor colour. */
    val reportEnabled = true

    /**
     * Starts the sleep report from whatever context is passed in.
     */
    fun saveSleepRecord(activity: Context) = SubSleepReportActivity.start(activity)

    /**
     * The context is not used; the result is always colorRes.
     */
    fun colorFor(context: Context) = colorRes

    fun prepare() {
    }

    /** Runs before the sleep page reads the story list; this flavor has nothing to check. */
    fun checkStoryAvailable() {
    }

    fun refresh() {
    }

    /** Android 14+: without the full-screen alarm grant, its settings page opens. */
    fun checkFullScreenIntent() {
        // Uses the application context, so the settings intent needs FLAG_ACTIVITY_NEW_TASK to
        // start outside an activity.
        val app = CTX.getApplication()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        // The SDK check comes first, and && short-circuits, so canUseFullScreenIntent (API 34) is
        // never called on older systems.
        if (Build.VERSION.SDK_INT >= 34 && !manager.canUseFullScreenIntent()) {
            app.startActivity(
                Intent(android.provider.Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, android.net.Uri.parse("package:" + app.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    override fun playLottieAnimation(animView: LottieAnimationView?) {
        // A null view is ignored; this only sets visibility.
        animView?.visibility = View.VISIBLE // 显示动画
    }

    override fun stopLottieAnimation(animView: LottieAnimationView?) {
        // A null view is ignored.
        animView?.cancelAnimation()
    }

    /**
     * Builds the sleep page's item list in a fixed order: 0, 1, then 8 if notifications are off,
     * then a native-ad item (10010, "Home") for non-VIP users when a Home native ad can show, then
     * 2, 7, 3, 4, 5. For example, a VIP user with notifications on gets seven items: 0, 1, 2, 7,
     * 3, 4, 5.
     */
    override fun getPermissionList(mActivity: AppCompatActivity): ArrayList<Any> {
        val list = arrayListOf<Any>()
        list.add(DataItem(0))
        list.add(DataItem(1))
        if (!NotificationUtils.areNotificationsOn(mActivity))
            list.add(DataItem(8))

        if (!UserControl.isVip() && AdControl.canShow(ADType.NATIVE, "Home")) {
            list.add(DataItem(10010, "Home"))
        }
        // Two flavor hooks run while the list is built, first updateWidgets and then
        // initSleepTracking; both bodies are empty in this class.
        CustomApp.getFlavor().updateWidgets()
        list.add(DataItem(2))
        list.add(DataItem(7))
        list.add(DataItem(3))
        CustomApp.getFlavor().initSleepTracking()
        list.add(DataItem(4))
        list.add(DataItem(5))
        return list
    }

    override fun schedulePush(pushType: PushType, pushSource: PushSource) {
    }

    override fun initMonitor() {
    }

    override fun initStatistics() {
    }

    /**
     * Shows the cover and hides the placeholder. Glide loads the URL only when s is non-null; with
     * a null s the cover stays visible showing whatever it held before.
     */
    override fun applyImageWithTitle(
        ivCover: ShapeableImageView,
        ivCoverNull: AppCompatImageView,
        s: String?
    ) {
        ivCover.visibility = View.VISIBLE
        s?.let { Glide.with(ivCover).load(it).into(ivCover) }
        ivCoverNull.visibility = View.GONE
    }

    /**
     * The reverse of applyImageWithTitle: the cover is hidden and the placeholder shown.
     */
    override fun applyAvatarStyle(
        ivCover: ShapeableImageView,
        ivCoverNull: AppCompatImageView
    ) {
        ivCover.visibility = View.GONE
        ivCoverNull.visibility = View.VISIBLE
    }

    /**
     * A non-VIP user with the sale open gets the sale page; everyone else, VIP or sale closed,
     * goes through openSleepPage, which here opens SubscribeActivity. Both paths use
     * OpenFrom.Levitate as the source.
     */
    override fun attachMainActivity(activity: MainActivity) {
        val meditation = OpenFrom.Levitate
        if (!UserControl.isVip() && UserControl.isSaleOpen()) {
            SaleSubscribeActivity.start(activity, meditation)
        } else CustomApp.getFlavor().openSleepPage(activity, meditation)
    }

    override fun initBloodPressure() {
    }

    override fun initInputMethod() {
    }

    override fun initPurchase() {
    }

    override fun initAdManager() {
    }

    override fun initGlucoseChart() {
    }

    override fun initRateChart() {
    }

    override fun initSearch() {
    }

    /**
     * Shows the dialog and returns the same instance, so the caller can keep a handle to it.
     */
    override fun showGuideDialog(activity: BaseActivity<*>): GuideSubscribeDialog {
        return GuideSubscribeDialog().also {
            it.showIfNotAdded(activity.supportFragmentManager)
        }
    }

    override fun initHeartRate() {
    }

    override fun initSleepTracking() {
    }

    override fun initHealthData() {
    }

    override fun initAlarms() {
    }

    override fun initWorkers() {
    }

    override fun initCrashHandler() {
    }

    override fun initImageLoader() {
    }

    override fun initNotifications() {
    }

    override fun initAds() {
    }

    /** Places where this flavor shows no native ad, and no banner; the remote no_show_* lists add to them. */
    fun getNoNativePlaces(): List<String> = emptyList()

    fun getNoBannerPlaces(): List<String> = emptyList()

    /** This flavor's ad unit ids by format; the splash ones are those preloaded. */
    fun getBaseAds() = BaseAds

    /**
     * Each function returns a fixed string. The splash variants use the same base names with a
     * "_pre" suffix.
     */
    object BaseAds {
        fun banner() = "banner"
        fun inters() = "inters"
        fun openAds() = "open"
        fun native() = "native"
        fun rewarded() = "reward"
        fun splashBanner() = "banner_pre"
        fun splashInters() = "inters_pre"
        fun splashOpen() = "open_pre"
        fun splashNative() = "native_pre"
    }

    override fun updateWidgets() {
    }

    override fun setNotificationContent(
        builder: NotificationCompat.Builder,
        intent: PendingIntent
    ) {
    }

    /**
     * Builds the dialog but does not show it; the caller must show it. placeId and isShowWait go
     * into the fragment arguments, which the framework restores when the fragment is recreated.
     * The three callbacks and openFrom are plain fields set on this instance.
     */
    override fun showAdUnlockDialog(
        placeId: String,
        isShowWait: Boolean,
        onUnlock: (() -> Unit)?,
        adCallBack: AdShowCallBack?,
        openFrom: OpenFrom
    ): AdUnlockDialog {
        return AdUnlockDialog().apply {
            arguments = Bundle().apply {
                putString("placeId", placeId)
                putBoolean("isShowWait", isShowWait)
            }
            this.onUnlock = onUnlock
            this.adCallBack = adCallBack
            this.openFrom = openFrom
        }
    }

    override fun handlePushIntent(
        intent: Intent,
        type: PushType?
    ): Boolean? {
        // Looks up the handler by type first. When none is registered and the type is the science
        // push, PushControl.scienceImpl is used instead.
        var impl: BaseImpl? = PushControl.pushImpls[type]
        if (impl == null && type?.notifyId == PushType.SLEEP_SCIENCE.notifyId) {
            impl = PushControl.scienceImpl
        }
        // Null means no handler took the intent; otherwise this is the handler's own answer.
        return impl?.onIntentClick(intent)
    }

    override fun openSleepReport() {
        // Opens nothing when no activity is tracked as top.
        CtxActivityManger.topActivity()?.let {
            SubSleepReportActivity.start(it)
        }
    }

    override fun handleMainIntent(activity: MainActivity, intent: Intent) {
    }

    override fun initPay(context: Context) {
        // Starts PaySDK with this app's PayAppProvider; later purchase and restore calls rely on
        // this having run.
        PaySDK.instance.init(context, PayAppProvider())
    }

    override fun restorePurchases() {
        // Delegates the restore check to PayUtil.
        PayUtil.checkRestore()
    }

    override fun scheduleSleepAlarm() {
        // On Android 12 and later, quits without scheduling unless the exact-alarm permission is
        // granted.
        if (Build.VERSION.SDK_INT >= 31 &&
            !XXPermissions.isGranted(CTX.getApplication(), "android.permission.SCHEDULE_EXACT_ALARM")
        ) {
            return
        }
        try {
            val manager = CTX.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val pendingIntent = PushControl.alarmIntent
            // Cancels the earlier alarm for the same PendingIntent first, so repeated calls leave
            // a single schedule.
            manager.cancel(pendingIntent)
            val calendar = Calendar.getInstance()
            // Sets today's date at 06:00:00, leaving the current milliseconds in place. If the
            // call happens at 10:15, that start time is already past, and AlarmManager fires a
            // past trigger right away. After that the interval is 1,800,000 ms, which is 30
            // minutes.
            calendar.set(Calendar.HOUR_OF_DAY, 6)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            // repeats every 30 minutes starting at 06:00
            manager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, 1800000L, pendingIntent)
        } catch (e: Exception) {
        }
    }

    override fun clearActivities() {
        // Delegates to CtxActivityManger.
        CtxActivityManger.clearActivities()
    }
}
