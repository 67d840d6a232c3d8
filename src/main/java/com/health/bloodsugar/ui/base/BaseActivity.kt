/*
 * Provides a common base for the app's pages, with the view-model type taken from the subclass's
 * type argument. onCreate styles the status, navigation and night-theme bars, sets the content
 * view and obtains the view model, then calls the hooks createObserver, initView, initData and
 * afterInit in that order. The resumed and stateSaved flags are updated by onResume, onPause and
 * onSaveInstanceState, and they gate a guide dialog that is scheduled one second after each
 * resume. Network changes open a no-network page or go back into the app, and onDestroy may start
 * a theme transfer page and drops this page's ad refresh place.
 */
package com.health.bloodsugar.ui.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.NetworkUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.ad.AdRefresh
import com.health.bloodsugar.business.animal.activity.SleepAnimalActivity
import com.health.bloodsugar.business.answer.ui.AnswerActivity
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.ext.setSystemBarsHidden
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.network.manager.NetworkStateManager
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.main.NotNetActivity
import com.health.bloodsugar.ui.main.ThemeTransferActivity
import com.health.bloodsugar.ui.partnerprogram.PartnerProgramActivity
import com.health.bloodsugar.ui.sleep.subsleepmain.SleepExcessiveActivity
import com.health.bloodsugar.ui.sleep.subsleepmain.SubSleepMainActivity
import com.health.bloodsugar.ui.splash.SplashActivity
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.utils.NetTime
import com.health.bloodsugar.utils.NewBarUtils
import com.health.bloodsugar.utils.logDebugWithTag
import com.common.android.flowbus.observeEvent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack

/**
 * VM is read from the first type argument of the direct generic superclass, so a page must extend
 * BaseActivity<SomeViewModel> directly with a concrete type unless needViewModel returns false;
 * otherwise the cast in onCreate throws.
 */
abstract class BaseActivity<VM : ViewModel> : AppCompatActivity() {
    /**
     * Assigned only in onCreate and only when needViewModel() is true; reading it in any other
     * case throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM

    /** The name under which pages read [mViewModel]. */
    open val viewModel: VM
        get() = mViewModel

    /**
     * Holds the popup from the latest showLoading or showDefaultLoading call; each call replaces
     * it, and dismissLoading reaches only the popup held here.
     */
    private var loadingPopup: BasePopupView? = null


    /**
     * Gets the same bundle as onCreate, which is null on a fresh start.
     */
    abstract fun initView(savedInstanceState:Bundle?)

    /**
     * Called once in onCreate, after super.onCreate, and its result is passed to setContentView.
     */
    abstract fun createContentView(): View

    /**
     * True between onResume and onPause, and checked again after the guide's one-second delay.
     */
    var resumed = false
    /**
     * Starts true and becomes false on the first resume, then true again after
     * onSaveInstanceState, so a guide scheduled just before the state was saved does nothing.
     */
    private var stateSaved = true

    /**
     * Used as the navigation bar colour, and as the status bar colour on the answer page.
     */
    protected open val backgroundColor: Int
        get() = ContextCompat.getColor(this, R.color.c1_1)

    open fun isSleepAnimalActivity(): Boolean = this is SleepAnimalActivity

    open fun isAnswerActivity(): Boolean = this is AnswerActivity

    /**
     * Reports a session, then returns true, so by default every resume schedules the guide check.
     */
    open fun shouldCheckRemoveAdGuide(): Boolean {
        CustomApp.getFlavorCommon().reportSession()
        return true
    }

    /**
     * After one second the checks run in order, and any one of them can stop the guide. For
     * example, if the user leaves within that second, resumed is false and the guide is skipped.
     */
    private fun checkShowRemoveAdGuide() {
        lifecycleScope.launch {
            delay(1000)
            if (stateSaved || !resumed) {
                return@launch
            }
            CustomApp.getFlavorCommon().flushEvents()
            if (UserControl.isLogin()) {
                return@launch
            }
            if (DateUtils.isSameDay(CacheControl.subscribeGuideTime, NetTime.now())) {
                return@launch
            }
            // CustomApp.initialized works as a one-shot flag: it is cleared before the dialog is
            // shown, so later resumes return here until it is set again.
            if (!CustomApp.initialized) {
                return@launch
            }


            CustomApp.getFlavorCommon().reportSession()
            CustomApp.initialized = false
            // The dialog held by the app is dismissed first, so currentDialog refers only to the
            // newly shown guide.
            CustomApp.currentDialog?.dismiss()
            CustomApp.currentDialog = CustomApp.getFlavorCommon().showGuideDialog(this@BaseActivity)
        }
    }

    protected open fun observeNetworkState() {
        // Holds the last connectivity state that was acted on; an emission equal to it is ignored.
        var currentNewConnect = NetworkUtils.isConnected()
        NetworkStateManager.getInstance().stateLiveData.observe(this) {
            if (currentNewConnect == it.success) {
                return@observe
            }

            // A loss is acted on only when NetworkUtils also reports no connection.
            if (!it.success && !NetworkUtils.isConnected()) {
                startActivity(Intent(this, NotNetActivity::class.java))
            } else {
                // On reconnect, a live MainActivity means the app can simply drop the no-network
                // page; otherwise the app restarts from the splash page.
                if (CtxActivityManger.containsActivity(MainActivity::class.java.name)) {
                    //关闭Netactivity
                    CtxActivityManger.finishActivity(NotNetActivity::class.java)
                } else {
                    startActivity(Intent(this, SplashActivity::class.java))
                }
            }
            // The actual state is read again here rather than copied from the emission.
            currentNewConnect = NetworkUtils.isConnected()

        }
    }

    /**
     * Final, so no page can skip the locale wrapping. TextUtils.isEmpty is true for both null and
     * empty, and in either case the base context is used unchanged.
     */
    final override fun attachBaseContext(newBase: Context) {
        if (!TextUtils.isEmpty(CacheControl.selectedLanguage)) {
            try {
                var context = LanguageUtils.createLocalizedContext(newBase, LanguageUtils.getLocale())
                super.attachBaseContext(context)
            } catch (e: Exception) {
            }
        } else {
            super.attachBaseContext(newBase)
        }
    }
    //get dark mode
    protected fun isDarkMode(): Boolean {
        CustomApp.getFlavorCommon().checkInit()
        // Reads only the night bits of the current configuration's uiMode.
        return (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * NewBarUtils.enabled acts as a one-shot switch: the first page to attach while it is set
     * clears it and measures the bar heights, and later attaches skip this.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if  (NewBarUtils.enabled){
            NewBarUtils.enabled = false
            NewBarUtils.getStatusBarHeight(this)
            NewBarUtils.getNavigationBarHeight(this)
        }
    }
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
            logDebugWithTag("=onConfigurationChanged=", "BooldLog")
    }

    /**
     * Bar styling and night mode are set before super.onCreate. If the default night mode is not
     * YES, the delegate's local mode is forced to YES for night pages.
     */
    override fun onCreate(savedInstanceState:Bundle?) {
        if (this is PartnerProgramActivity) {
            window.setSystemBarsHidden(true, false)
        } else if (isAnswerActivity()) {
            BarUtils.transparentStatusBar(window)
        }
        if (isNightMode()) {
            CustomApp.getFlavorCommon().initTheme()
            if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
                logDebugWithTag(
                    "delegate.localNightMode == AppCompatDelegate.MODE_NIGHT_YES",
                    "BooldLog"
                )
                delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
            }
            BarUtils.setStatusBarLightMode(this, false);
        } else {
            BarUtils.setStatusBarLightMode(this, isStatusBarDarkFont())
        }
        // The activity is registered as current before super.onCreate(). It is registered again on
        // each resume and cleared in onStop unless another page has become current since.
        CtxActivityManger.setCurrentActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(createContentView())
        // This runs after setContentView, so hiding or making the bars transparent applies to the
        // window that now has content.
        if (!showStatusBar()) {
            window.setSystemBarsHidden(true, false)
        } else if (isTransparentStatusBar() || isStatusBarTransparent() || isImmersiveEnabled()) {
            BarUtils.transparentStatusBar(this)
        }
        if (isNightMode()) {
            CustomApp.getFlavorCommon().initTheme()
            window.setBackgroundDrawableResource(R.color.c1_1);
        }
        CustomApp.getFlavorCommon().initAds()
        window.setNavigationBarColor(backgroundColor)
        // The view model is obtained before the hooks below run, so createObserver can already use
        // it.
        if (needViewModel()){
            mViewModel = ViewModelProvider(this).get(
                (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>)
        }
        // The hooks run in this order: network observer, createObserver, initView, initData,
        // afterInit.
        observeNetworkState()
        createObserver()
        initView(savedInstanceState)
        initData()
        afterInit()
        NetworkStateManager.getInstance().stateLiveData.observe(this
        ) {}
        val navColor = backgroundColor
        try {
            if (isAnswerActivity()) {
                BarUtils.setStatusBarColor(
                    window,
                    navColor
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Observers of events and view-model data, set up before [initView]. */
    open fun createObserver() {}

    /** Loads the page's data once its views are set up. */
    open fun initData() {}

    /** Pages in the night theme; the sleep animals by default. */
    open fun isNightMode(): Boolean = isSleepAnimalActivity()

    /** Observes an app event while this page is at least at [minActiveState]. */
    inline fun <reified T : Any> collectEvent(
        minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
        dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
        noinline onReceived: (T) -> Unit
    ) = observeEvent(dispatcher, minActiveState, onReceived)

    /**
     * Returning true hides the system bars, because showStatusBar returns the opposite.
     */
    open fun isFullScreen(): Boolean = false

    open fun showStatusBar(): Boolean = !isFullScreen()

    /** Dark status bar icons; by default in the light theme. */
    open fun isStatusBarDarkFont(): Boolean = !isDarkMode()

    open fun isTransparentStatusBar(): Boolean = false

    open fun isStatusBarTransparent(): Boolean = false

    open fun isImmersiveEnabled(): Boolean = false

    open fun needViewModel():Boolean{
        return true
    }

    open fun afterInit() {

    }

    /**
     * The entry before the last in the alive list is taken as the page shown next. When its
     * sleep-animal status differs from this page's, a theme transfer is started. For example,
     * closing a SleepAnimalActivity over MainActivity gives false against true, so
     * ThemeTransferActivity starts with false. With fewer than two alive pages there is no change.
     */
    override fun onDestroy() {
        var changeTheme = false
        var lastIsSleepAnimalActivity = false
        try {
            CustomApp.getFlavorCommon().initTheme()
            // The transfer page and the two sleep pages never trigger a transfer.
            if (this !is ThemeTransferActivity && this !is SubSleepMainActivity && this !is SleepExcessiveActivity) {
                logDebugWithTag("onDestroy change theme", "BooldLog")
                var activities = CtxActivityManger.getAliveActivities();
                var activity: Activity? = null
                if (activities.size >= 2) {
                    activity = activities[activities.size - 2]
                }
                if (activity is BaseActivity<*>) {
                    val lastActivity = activity
                    lastIsSleepAnimalActivity = lastActivity.isSleepAnimalActivity()
                    try {
                        changeTheme = lastIsSleepAnimalActivity != this.isSleepAnimalActivity()
                    } catch (e: Exception) {
                    }
                }

            }
        } catch (e: Exception) {
        }
        super.onDestroy()
        if (changeTheme) {
            // The transfer page is started only after super.onDestroy has run.
            ThemeTransferActivity.start(this, lastIsSleepAnimalActivity)
        }

        // Only the first place whose class name matches this page is removed, and then the refresh
        // timer is recomputed.
        val place = AdRefresh.places.firstOrNull {
            it.className == this::class.java.name
        }
        place?.let {
            AdRefresh.places.remove(it)
        }
        AdRefresh.updateTimer()
    }

    override fun onPause() {
        resumed = false
        super.onPause()
    }

    override fun onResume() {
        // The action runs on every resume before the flags change, and it is not cleared here.
        pendingAction?.invoke()
        stateSaved = false
        resumed = true
        super.onResume()
        CtxActivityManger.setCurrentActivity(this)

        if (shouldCheckRemoveAdGuide()) {
            checkShowRemoveAdGuide()
        }
        AdRefresh.onResume()
    }

    override fun onStop() {
        super.onStop()
        if (CtxActivityManger.currentActivity === this) {
            CtxActivityManger.setCurrentActivity(null)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The flag is set after the super call, so the next guide check returns early until the
        // page resumes.
        stateSaved = true
    }

    var pendingAction: (() -> Unit)? = null

    // onResult runs from either ad callback
    fun showInters(placeId: String, onResult: () -> Unit) {
        AdControl.showInters(this, placeId, object : SimpleAdShowCallBack() {
            override fun onAdShow() {
                onResult.invoke()
            }

            // The load-state value, true or false, is not read.
            override fun onAdLoadStateChanged(value: Boolean) {
                onResult.invoke()
            }
        })
    }

    /**
     * Both aliases behave exactly like showInters.
     */
    fun showInterstitialAd(placeId: String, onResult: () -> Unit) = showInters(placeId, onResult)
    fun showBackAd(placeId: String, onResult: () -> Unit) = showInters(placeId, onResult)


    fun dismissLoading() {
        loadingPopup?.dismiss()
    }

    /**
     * Unlike showLoading, this passes the message to the builder and uses the default layout.
     */
    private fun showDefaultLoading(message: String) {
        // The coroutine runs on Main, so any thread may call this; loadingPopup is set only once
        // it runs, so an immediate dismissLoading can miss this popup.
        lifecycleScope.launch(Dispatchers.Main) {
            val loading =
                XPopup.Builder(this@BaseActivity).asLoading(message, R.layout.layout_loading_default)
            (loading as LoadingPopupView).apply {
                title = message
            }
            loading.setup()
            loading.show()
            loadingPopup = loading
        }
    }

    protected fun showLoading(message: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The builder gets an empty title, and the message is applied afterwards through the
            // title property.
            var loading = XPopup.Builder(this@BaseActivity).asLoading("", R.layout.layout_loading)
            (loading as LoadingPopupView).apply {
                title = message
            }
            loading.setup()
            loading.show()
            loadingPopup = loading
        }
    }

    protected fun applyStatusBar(light: Boolean) = applyStatusBar(this, light)

    companion object {
        const val NONE = 0
        @JvmStatic
        fun applyStatusBar(activity: BaseActivity<*>, isLightMode: Boolean) {
            BarUtils.setStatusBarLightMode(activity, isLightMode)
            BarUtils.transparentStatusBar(activity.window)
        }
    }
}
