/*
 * Shows the detailed weather screen for the current city. The view model's current-weather, hourly
 * and forecast streams fill the header, the line chart and a weekly list. Location events from the
 * app-wide event bus save a new city, refresh the location label and request weather again.
 * currentWeatherInfo and nextWeatherInfo are kept from the observers so the unit popup can redraw
 * temperatures without a new request. checkShowNative runs after each forecast update and on every
 * scroll, and uses the ad view's tag so the native ad loads once each time that block scrolls into
 * view.
 */
package com.health.bloodsugar.ui.weather

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.healthapplines.healthsense.bloodsugarhub.R
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.databinding.ActivityWeatherParticularsBinding
import com.health.bloodsugar.event.LocationChooseCallbackEvent
import com.health.bloodsugar.event.LocationChooseEvent
import com.health.bloodsugar.event.LocationEvent
import com.health.bloodsugar.event.LocationRefreshTypeEvent
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.network.news.entity.WeatherInfo
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.adapter.decoration.VerticalDividerItemDecoration
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.news.NewsDetailsActivity
import com.health.bloodsugar.ui.weather.dialog.LocationChooseDialog
import com.health.bloodsugar.ui.weather.location.CityOrient
import com.health.bloodsugar.ui.weather.model.City
import com.health.bloodsugar.ui.weather.model.WeatherWeeklyInfo
import com.health.bloodsugar.ui.weather.pop.WeatherUnitPop
import com.health.bloodsugar.ui.weather.viewmodel.WeatherParticularsViewModel
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.ui.basers.setOnClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

/**
 * Gets its data from WeatherParticularsViewModel through viewModel; binding is created in
 * createContentView and every later callback reads views through it.
 */
class WeatherParticularsActivity :
    BaseActivity<WeatherParticularsViewModel>() {

    companion object {
        /**
         * A null activity makes this a no-op; the "from" extra is read in initView for event
         * reporting, and a value of "Push" skips the interstitial on back.
         */
        fun start(activity: Activity?, from: String) {
            activity?.apply {
                startActivity(Intent(this, WeatherParticularsActivity::class.java).apply {
                    putExtra("from", from)
                })
            }
        }
    }

    /**
     * Every observer here uses this activity as its lifecycle owner, so updates stop with the
     * activity's lifecycle.
     */
    override fun createObserver() {
        super.createObserver()

        viewModel.ui.weather.observe(this) {
            // showDivider1 means wind text exists, showDivider2 means humidity text exists, and
            // showAlert is cleared below when the weather is not abnormal.
            var showDivider1 = false
            var showDivider2 = false
            var showAlert = true
            // apply returns its receiver, so the text is set and the flag raised only when
            // getWindDes returns non-null; on null the wind view keeps its previous text.
            if (it.wind?.getWindDes(this)?.apply {
                    binding.windText.text = this
                } != null) {
                showDivider1 = true
            }

            it.main?.apply {
                binding.currentTemperatureText.text = getTempDes()
                binding.currentTemperatureRangeText.text = getRangTempDes()
                binding.currentWeatherText.text = it.weather?.getMainDesc(this@WeatherParticularsActivity) ?: ""

                // Same pattern as wind: the humidity text and showDivider2 change only when a
                // description is returned.
                if (getHumidityDes(this@WeatherParticularsActivity)?.apply {
                        binding.humidityText.text = this
                    } != null) {
                    showDivider2 = true
                }
            }

            // The alert text puts the main weather description into R.string.App_Alert_Content, or
            // an empty string when there is no weather description.
            if (it.isAbnormalWeather) {
                binding.alertIcon.setVisibility(View.VISIBLE)
                binding.alertText.setVisibility(View.VISIBLE)
                binding.alertText.text = getString(
                    R.string.App_Alert_Content,
                    it.weather?.getMainDesc(this) ?: ""
                )
            } else {
                binding.alertIcon.setVisibility(View.GONE)
                binding.alertText.setVisibility(View.GONE)
                showAlert = false
            }

            // divider1 separates wind from humidity, so it needs both of them.
            if (showDivider1 && showDivider2) {
                binding.divider1.visibility = View.VISIBLE
            } else {
                binding.divider1.visibility = View.GONE
            }

            // divider2 shows when the alert shows and at least one of wind or humidity exists; for
            // example, wind only plus alert gives VISIBLE, and neither gives GONE.
            if (showAlert) {
                if (showDivider2) {
                    binding.divider2.visibility = View.VISIBLE
                } else if (showDivider1) {
                    binding.divider2.visibility = View.VISIBLE
                } else {
                    binding.divider2.visibility = View.GONE
                }
            } else {
                binding.divider2.visibility = View.GONE
            }

            binding.sunriseText.text = it.getSunRiseTime()
            binding.weatherBgLayout.setBackgroundResource(it.getBgResId())
            binding.contentLayout.setBackgroundResource(it.getBgColorId())
            // A resource id of 0 means no icon, so the previous icon stays.
            if (it.getResId() != 0) {
                binding.currentWeatherIcon.setImageResource(it.getResId())
            }
            binding.currentWeatherText.text = it.weather?.getMainDesc(this) ?: ""
            // Kept for the unit popup in initView, which rebuilds the temperature texts from it.
            this.currentWeatherInfo = it
        }

        viewModel.ui.weatherList.observe(this) {
            // The hourly block appears on the first emission; the chart gets the list as it is.
            binding.hourlyForecastLayout.visibility = View.VISIBLE
            binding.weatherLineChart.setData(it)
        }

        viewModel.ui.forecastList.observe(this) {
            // Index 1 is treated as tomorrow; a list of size 0 or 1 leaves the tomorrow texts
            // unchanged.
            if (it.size > 1) {
                val weatherInfo: WeatherInfo? = it[1]
                if (weatherInfo != null) {
                    this.nextWeatherInfo = weatherInfo
                    binding.tomorrowWeatherText.text =
                        weatherInfo.weather?.getMainDesc(this) ?: ""
                    weatherInfo.main?.apply {
                        binding.tomorrowTemperatureText.text =
                            getRangTempDes("~")
                    }
                }
            }

            // The weekly list needs more than two entries; with fewer it keeps its current
            // visibility and items.
            if (it.size > 2) {
                binding.weeklyForecastLayout.visibility = View.VISIBLE
                // toMutableList makes a new list, so inserting yesterday below does not change the
                // LiveData value.
                val list = it.toMutableList()

                val list2: MutableList<WeatherWeeklyInfo> = mutableListOf()

                var yesterdayWeatherInfo: WeatherInfo? = null

                val cachedCurrentWeather = viewModel.weatherRepository.getCachedCurrentWeather()

                // Yesterday's weather is read as JSON from MMKV; a parse exception is printed and
                // leaves yesterdayWeatherInfo null.
                try {
                    yesterdayWeatherInfo = GsonUtils.getGson().fromJson(
                        MMKVUtils.getString("mm_key_cache_weather_last", false),
                        WeatherInfo::class.java
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // The stored timezone offset is passed to setInfo only when parsing produced an
                // object.
                yesterdayWeatherInfo?.setInfo(MMKVUtils.getInt("mm_key_weather_current_timezone_offset", false))

                // True only when a cached current weather exists and isOneDayOffset accepts
                // yesterday's dt; a missing entry passes 0L.
                val needShowYesterday =
                    cachedCurrentWeather?.isOneDayOffset(yesterdayWeatherInfo?.dt ?: 0L) ?: false

                if (needShowYesterday && yesterdayWeatherInfo != null) {
                    list.add(0, yesterdayWeatherInfo)
                }

                // Taking 6 rows with yesterday and 5 without keeps five days from today onward;
                // for a 7-item forecast, yesterday is prepended to make 8, then 6 are kept:
                // yesterday, today, tomorrow and three more.
                list.take(
                    if (needShowYesterday && yesterdayWeatherInfo != null) {
                        6
                    } else {
                        5
                    }
                ).forEachIndexed { index, weatherInfo ->
                    var date = weatherInfo.showWeekDay

                    // Only the first three rows get relative labels, and later rows keep
                    // showWeekDay. Without yesterday: index 0 is Today, index 1 is Tomorrow, index
                    // 2 is its weekday. With yesterday: Yesterday, Today, Tomorrow.
                    when (index) {
                        0 -> {
                            date =
                                getString2(if (needShowYesterday) R.string.App_Day_Yest else R.string.App_Date_Today)
                        }

                        1 -> {
                            date =
                                getString2(if (needShowYesterday) R.string.App_Date_Today else R.string.App_Date_Tomorrow)
                        }

                        2 -> {
                            if (needShowYesterday){
                                date = getString2(R.string.App_Date_Tomorrow)
                            }
                        }
                    }

                    list2.add(
                        WeatherWeeklyInfo(
                            date,
                            weatherInfo
                        )
                    )
                }

                // The forecast observer can fire many times, so the divider decoration is added
                // only when none exists; otherwise the dividers would stack.
                if (binding.weeklyForecastList.itemDecorationCount == 0) binding.weeklyForecastList.addItemDecoration(
                    VerticalDividerItemDecoration(
                        Utils.getApp(),
                        ConvertUtils.dp2px(1f),
                        ContextCompat.getColor(
                            Utils.getApp(),
                            R.color.color_weather_weekly_div_bg
                        )
                    )
                )
                // The same lazy adapter is attached on each emission and its items are replaced.
                binding.weeklyForecastList.adapter = weeklyForecastAdapter
                weeklyForecastAdapter.setList(list2)
            }

            // Forecast content changes the layout height, so the native ad's visibility is checked
            // again.
            checkShowNative()
        }

        // 通知由当前页面处理
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(
            this@WeatherParticularsActivity,
            LocationEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate
        ) { event: LocationEvent ->
            if (event.code == 0) {
                // Only events with code 0 update the label and refetch; other codes are ignored.
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.locationText.text =
                        CityOrient.getCurrentCityDisplayName()
                    viewModel.requestWeather()
                }
            }
        }

        // 通知由当前页面处理
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(
            this@WeatherParticularsActivity,
            LocationChooseEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate
        ) { event: LocationChooseEvent ->
            lifecycleScope.launch(Dispatchers.Main) {
                // Any dialog still attached is dismissed before a new one is built, so only one is
                // shown.
                locationChooseDialog?.takeIf { it.isAdded }?.dismiss()

                val city = selectedCity
                val city1 = event.city1
                val city2 = event.city2

                // The dialog receives the current selection and the two candidate cities under
                // these argument keys.
                locationChooseDialog = LocationChooseDialog().apply {
                    arguments = Bundle().apply {
                        putParcelable("key_city_selecct", city)
                        putParcelable("key_city_1", city1)
                        putParcelable("key_city_2", city2)
                    }
                }
                // Two different candidates let the user choose in the dialog; equal candidates are
                // saved at once without a dialog.
                if (city1 != city2) {
                    locationChooseDialog?.apply {
                        if (!isVisible) {
                            locationChooseDialog?.show(supportFragmentManager, "location")
                        }
                    }
                } else {
                    // Same steps as after a dialog choice: save the city, show its name, request
                    // weather.
                    CityOrient.saveUserChoose(city1, true, false)
                    binding.locationText.text = CityOrient.getCurrentCityDisplayName()
                    viewModel.requestWeather()
                }
            }
        }

        // 通知由当前页面处理
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(
            this@WeatherParticularsActivity,
            LocationChooseCallbackEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate
        ) { event: LocationChooseCallbackEvent ->
            event.apply {
                // Remembered so the next LocationChooseEvent passes it to the dialog as the
                // current selection.
                selectedCity = this.selectCity
                // Null is written under the GPS city key before the user's choice is saved.
                MMKVUtils.putObject(
                    null,
                    "mm_key_gps_location_city",
                    false
                )

                lifecycleScope.launch(Dispatchers.Main) {
                    CityOrient.saveUserChoose(selectCity, true, false)
                    binding.locationText.text =
                        CityOrient.getCurrentCityDisplayName()
                    viewModel.requestWeather()
                }
            }
        }

        // 通知由当前页面处理
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(
            this@WeatherParticularsActivity,
            LocationRefreshTypeEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate
        ) { _: LocationRefreshTypeEvent ->
            viewModel.requestLocalWeather()
        }
    }

    /**
     * binding is lateinit, so reading it before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun createContentView(): View {
        binding = ActivityWeatherParticularsBinding.inflate(layoutInflater)
        return binding.root
    }

    lateinit var binding: ActivityWeatherParticularsBinding

    override fun initView(savedInstanceState: Bundle?) {
        // Light status-bar mode is turned off, so the bar icons are drawn light over the weather
        // background.
        BarUtils.setStatusBarLightMode(this, false)

        NewBarUtils.fitSystemBar(48, binding.weatherBgLayout)
        NewBarUtils.fitSystemBarWithMargin(0, binding.toolbarLayout)

        // A missing extra becomes an empty string, which is reported as the source.
        val from = intent?.getStringExtra("from") ?: ""

        EventReport.logEvent("WeatherDetail_Show", "From" to from)
        EventReport.logPageEvent("Weather", "From" to from)

        lifecycleScope.launch(Dispatchers.Main) {
            binding.locationText.text = CityOrient.getCurrentCityDisplayName()
        }
        binding.currentTemperatureUnitText.text = WeatherInfo.getUnit()

        // First weather load for the local city; later loads come from the location events.
        viewModel.requestLocalWeather()

        // Three branches. When permission is not granted and no rationale would be shown, the app
        // details settings open. When permission is granted, the device locates. Otherwise the
        // permission is requested through the launcher.
        binding.locationLayout.setOnClick {
            // 1. 检查该权限是否已经获取
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                !ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.addCategory("android.intent.category.DEFAULT")
                intent.data = ("package:" + packageName).toUri()
                startActivity(intent)
            } else if (PermissionHelper.hasLocationPermission(this)) {
                CityOrient.locate(this, true)
            } else {
                requestLocationPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
            }
        }

        // An interstitial is shown before finishing unless the screen was opened with from =
        // "Push"; finish runs in the ad's callback.
        val onBackPressedCallback =
            onBackPressedDispatcher.addCallback(onBackPressed = {
                if ((intent?.getStringExtra("from") ?: "") != "Push") {
                    showInterstitialAd("Weather_Back") {
                        finish()
                    }
                } else {
                    finish()
                }
            })

        binding.weatherBackIcon.setOnClick {
            // The back icon runs the same callback, so it follows the same ad rule as system back.
            onBackPressedCallback.handleOnBackPressed()
        }

        binding.currentTempLayout.setOnClick { view ->
            if (!isFinishing) {
                // After a unit is chosen, every temperature text is rebuilt from the stored infos,
                // and the chart and weekly list redraw to pick up the new unit.
                val pop = WeatherUnitPop(this) { checkIndex ->
                    binding.currentTemperatureUnitText.text = WeatherInfo.getUnit()
                    binding.currentTemperatureText.text = currentWeatherInfo?.main?.getTempDes()
                    binding.tomorrowTemperatureText.text = nextWeatherInfo?.main?.getRangTempDes()
                    binding.currentWeatherText.text = currentWeatherInfo?.weather?.getMainDesc(
                        this@WeatherParticularsActivity
                    ) ?: ""
                    binding.currentTemperatureRangeText.text =
                        currentWeatherInfo?.main?.getRangTempDes()
                    binding.weatherLineChart.postInvalidate()
                    weeklyForecastAdapter.notifyDataSetChanged()
                }
                if (!pop.isShowing) {
                    try {
                        // Exceptions while showing the popup are printed instead of crashing the
                        // screen.
                        pop.showAsDropDown(view, ConvertUtils.dp2px(15f), 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // top stays 0 until the first pre-draw, when it becomes half the header height; while it
        // is 0, the scroll fraction is 0.
        var top = 0f
        OneShotPreDrawListener.add(binding.weatherBgLayout) {
            top = binding.weatherBgLayout.height / 2f
        }

        binding.contentScrollView.setOnScrollChangeListener(
            View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                // 根据滚动距离调整标题栏背景透明度
                val fraction = if (top > 0f) (scrollY / top).coerceIn(0f, 1f) else 0f
                // Example: a 600 px header gives top 300, so scrollY 150 gives fraction 0.5 and
                // alpha 127, and any scrollY of 300 or more gives full opacity 255.
                binding.toolbarLayout.background?.alpha = (fraction * 255).toInt()
                checkShowNative()
            }
        )

        // The news list loads only with privacy consent; without it the view is hidden. The last
        // lambda registers the flavor's back handler on this dispatcher.
        if (CustomApp.flavorCommon.hasPrivacyConsent()) {
            binding.newsListView.initData(
                lifecycleScope,
                false,
                R.drawable.shape_bg_white_10_radius18,
                this.getColor(R.color.white),
                this.getColor(R.color.white30),
                this.getColor(R.color.white80),
                "Weather_News_",
                5,
                NewsDetailsActivity.Companion.Source.WEATHER,
                {
                    CustomApp.flavorCommon.registerBackHandler(
                        this@WeatherParticularsActivity,
                        onBackPressedDispatcher
                    )
                }
            )
        } else {
            binding.newsListView.visibility = View.GONE
        }

        // The Activity Result API requires registering before the activity is STARTED; the
        // location click handler and the one-time request below both use this launcher.
        requestLocationPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                // 用户同意后开始定位
                if (granted) {
                    CityOrient.locate(this, true)
                }
            }

        // The automatic request happens once: the flag is saved after launching, so a denial is
        // not asked again on later visits.
        if (!MMKVUtils.getBoolean("mm_key_location_permisson")) {
            if (!PermissionHelper.hasLocationPermission(applicationContext)) {
                requestLocationPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
                MMKVUtils.putBoolean("mm_key_location_permisson", true, false)
            }
        }

        // The banner is placed in bannerAd under the "Weather_Detail" placement name.
        AdControl.showBannerSimple(binding.bannerAd, "Weather_Detail")
    }

    /**
     * A touch anywhere outside the chart's on-screen bounds clears its selection. For example,
     * with the chart at y 800 and 400 px tall, a touch at y 1300 sets selectedIndex to -1 and
     * redraws. A null event counts as (0, 0). The event still goes to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        var isInChartView = false
        val touchX = ev?.rawX?.toInt() ?: 0
        val touchY = ev?.rawY?.toInt() ?: 0
        binding.weatherLineChart.apply {
            val location = IntArray(2)
            this.getLocationOnScreen(location)
            val startX = location[0]
            val startY = location[1]
            val endX = location[0] + this.measuredWidth
            val endY = location[1] + this.measuredHeight
            if (startY <= touchY && touchY <= endY && touchX >= startX && touchX <= endX) {
                isInChartView = true
            }

        }

        if (!isInChartView) {
            binding.weatherLineChart.apply {
                if (selectedIndex != -1) {
                    selectedIndex = -1
                    postInvalidate()
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Set by the weather and forecast observers; both stay null until the first emission, so the
     * unit popup writes null texts before then.
     */
    private var nextWeatherInfo: WeatherInfo? = null
    private var currentWeatherInfo: WeatherInfo? = null

    /**
     * A single lazy instance is reused across forecast emissions and unit changes, which call
     * notifyDataSetChanged on it.
     */
    val weeklyForecastAdapter by lazy { RvWeahterWeeklyForecastAdapter() }

    inner class RvWeahterWeeklyForecastAdapter :
        BaseQuickAdapter<WeatherWeeklyInfo, BaseViewHolder>(R.layout.item_weather_weekly_forecast) {

        /**
         * The weekday label, description and "~"-joined temperature range come from each
         * WeatherWeeklyInfo; the description uses the application context from CTX.
         */
        override fun convert(
            holder: BaseViewHolder,
            item: WeatherWeeklyInfo
        ) {
            holder.setText(R.id.tv_day, item.day)
            holder.setText(
                R.id.tv_weather,
                item.weatherInfo.weather?.getMainDesc(CTX.instance().applicationContext) ?: ""
            )
            holder.setText(
                R.id.tv_temperature,
                item.weatherInfo.main?.getRangTempDes("~")
            )
        }
    }

    /**
     * Assigned in initView; the location click handler calls launch on it only after that.
     */
    lateinit var requestLocationPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Updated only by LocationChooseCallbackEvent; null until the user picks a city.
     */
    private var selectedCity: City? = null

    /**
     * Replaced on every LocationChooseEvent after the previous one is dismissed.
     */
    private var locationChooseDialog: LocationChooseDialog? = null

    /**
     * getLocalVisibleRect is true while any part of the ad block is visible. tag == true marks an
     * ad already requested for this visible period, and scrolling out resets it, so the next time
     * the block appears the ad is requested again.
     */
    fun checkShowNative() {
        val scrollBounds = Rect()
        binding.contentScrollView.getHitRect(scrollBounds)
        val adBiding = binding.adBinding
        if (adBiding.root.getLocalVisibleRect(scrollBounds)) {
            // Leaving early keeps the tag unset, so a later scroll or forecast update tries again
            // once a native ad is ready.
            if (!adBiding.placeholderAd.isVisible && !AdControl.isAdReady(ADType.NATIVE)) {
                return
            }
            if (adBiding.root.tag != true) {
                adBiding.root.tag = true

                AdControl.showNative(
                    adBiding.rlAd,
                    NativeType.Native9,
                    "Weather_Recommend",
                    {
                        // This lambda passed to showNative hides the whole ad block.
                        adBiding.root.visibility = View.GONE
                    },
                    object : SimpleAdShowCallBack() {
                        override fun onAdDismissed() {
                            // The block is shown again when the ad is dismissed.
                            adBiding.root.visibility = View.VISIBLE
                        }

                        override fun onAdClosed(
                            platform: Platform,
                            adId: String,
                            price: Double,
                            isFromCache: Boolean,
                            type: ADType?
                        ) {
                            super.onAdClosed(platform, adId, price, isFromCache, type)
                            // After the ad closes, the placeholder is hidden; a hidden placeholder
                            // then requires a ready native ad before another request.
                            adBiding.placeholderAd.visibility = View.GONE
                        }
                    },
                )
            }
        } else {
            adBiding.root.tag = false
        }
    }

    /**
     * The window is made full screen before super.onCreate, so it is in place before any
     * base-class setup in onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NewBarUtils.setFullScreenWindow(window)
        super.onCreate(savedInstanceState)
    }
}
