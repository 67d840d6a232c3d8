/*
 * Drives the home screen. createView inflates the binding, initView wires each card to its
 * activity and loads the article and news lists, and onResume refreshes water, BMI, articles,
 * steps, weather and heart rate. createObserver subscribes to bus events that repeat some of those
 * refreshes while the fragment is started or resumed. checkShowNative decides whether the native
 * ad block is shown; it runs after the first layout, on vertical scroll and on an article refresh
 * event. onDestroyView clears the shared binding, so every view access goes through a null check.
 */
package com.health.bloodsugar.ui.main.home

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.StepCountControl
import com.health.bloodsugar.ad.AdManager
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.FragmentHomeBinding
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.bmi.BMICalculateActivity
import com.health.bloodsugar.ui.bmi.BMIViewModel
import com.health.bloodsugar.ui.glucose.GlucoseAddActivity
import com.health.bloodsugar.ui.main.articles.ArticleDetailsActivity
import com.health.bloodsugar.ui.main.articles.widget.ArticlesView
import com.health.bloodsugar.ui.news.NewsDetailsActivity
import com.health.bloodsugar.ui.pressure.PressureAddActivity
import com.health.bloodsugar.ui.rate.HeartRateActivity
import com.health.bloodsugar.ui.walk.WalkActivity
import com.healthapplines.healthsense.bloodsugarhub.R
import poly.ad.callback.SimpleAdShowCallBack as AdListener
import com.health.bloodsugar.utils.NewBarUtils
import com.ui.basers.setOnClick
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform
import com.health.bloodsugar.event.ArticlesRefreshEvent
import com.health.bloodsugar.event.MainSwitch as ArticlesTypeEvent
import com.health.bloodsugar.event.RateChange as RefreshRateEvent
import com.health.bloodsugar.event.UpdateStep as StepCountEvent
import com.health.bloodsugar.event.LocationRefreshTypeEvent as WeatherEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment<BaseViewModel>() {

    /**
     * Set in createView and nulled in onDestroyView, so it is non-null only while the view
     * hierarchy exists.
     */
    var binding: FragmentHomeBinding? = null
    /**
     * Built directly with the fragment object rather than through a provider, so a new fragment
     * instance starts with a fresh BMIViewModel.
     */
    private val bmiViewModel: BMIViewModel = BMIViewModel()

    /**
     * Observers are bound to the fragment (this), not its view lifecycle, so a callback can arrive
     * after binding is cleared; each handler uses binding?. Step and weather events pass RESUMED
     * as their state, rate and article events pass STARTED.
     */
    override fun createObserver() {
        bmiViewModel.lastWeightLive.observe(this) {
            // The text is the BMI computed from the weight just delivered, refreshed by
            // loadLastRecord in onResume.
            binding?.layoutBmi?.tvBmi?.text = bmiViewModel.calculateBmi(it.weight).toString()
        }
        (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).observeEvent(
            this,
            StepCountEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { _: StepCountEvent ->
            binding?.layoutWalk?.tvSteps?.let { textView ->
                if (StepCountControl.instance == null) {
                    // Lazily creates the shared step counter so the stepCount read below never
                    // dereferences null.
                    StepCountControl.instance = StepCountControl()
                }
                // The event's payload is ignored; the counter's current value is shown.
                textView.text = StepCountControl.instance!!.stepCount.toString()
            }
        }
        (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).observeEvent(
            this,
            WeatherEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { _: WeatherEvent ->
            binding?.weatherView?.refreshLocalWeather(lifecycleScope)
        }
        (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).observeEvent(
            this,
            RefreshRateEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { _: RefreshRateEvent ->
            refreshRate()
        }
        (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).observeEvent(
            this,
            ArticlesRefreshEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { event: ArticlesRefreshEvent ->
            if (event.refresh) {
                // A refresh always reloads ArticlesType.ALL, whatever type is currently shown.
                binding?.viewArticles?.initData(
                    lifecycleScope,
                    ArticlesType.ALL,
                    8,
                    true,
                    title = R.string.blood_sugar_515,
                    adPlaceId = "Recommend_HomeBottom_",
                    source = ArticleDetailsActivity.Companion.Source.Home
                )
                // Reloading the list can move the ad container, so visibility is rechecked.
                checkShowNative()
            }
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        FragmentHomeBinding.inflate(inflater, container, false).also { this.binding = it }
        // The !! cannot fail here because binding was assigned on the previous line.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later bus callbacks and posted runnables then find binding null and do nothing.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Launched in lifecycleScope so the refresh is cancelled if the fragment is destroyed
        // first.
        lifecycleScope.launch { binding?.viewWater?.refresh() }
        // Feeds lastWeightLive, whose observer in createObserver writes the BMI text.
        bmiViewModel.loadLastRecord()
        // Loads ArticlesType.Sugar here, while initView and the refresh event load
        // ArticlesType.ALL.
        binding?.viewArticles?.initData(
            lifecycleScope,
            ArticlesType.Sugar,
            8,
            true,
            title = R.string.blood_sugar_515,
            adPlaceId = "Recommend_HomeBottom_",
            source = ArticleDetailsActivity.Companion.Source.Home
        )
        // Same update as the step event handler, so a count appears even if no event arrives.
        binding?.layoutWalk?.tvSteps?.let { textView ->
            if (StepCountControl.instance == null) {
                StepCountControl.instance = StepCountControl()
            }
            textView.text = StepCountControl.instance!!.stepCount.toString()
        }
        binding?.weatherView?.refreshLocalWeather(lifecycleScope)
        refreshRate()
    }

    override fun initView(bundle: Bundle?) {
        binding?.let {
            NewBarUtils.fitSystemBar(6, it.weatherView)
            it.weatherView.setup(lifecycleScope)
            it.layoutTop.root.setOnClick {}
            // Gives the bar spacer the status bar's height, keeping content below the system bar.
            it.viewBar.layoutParams =
                (it.viewBar.layoutParams as ViewGroup.MarginLayoutParams).apply { height = NewBarUtils.getStatusBarHeight(requireContext()) }
            // Both the measure button and the whole heart-rate card open the same screen with
            // Source.Home.
            it.layoutHeartRate.viewMeasure.setOnClick { HeartRateActivity.start(requireActivity(), HeartRateActivity.Companion.Source.Home) }
            it.layoutHeartRate.root.setOnClick { HeartRateActivity.start(requireActivity(), HeartRateActivity.Companion.Source.Home) }
            it.layoutBmi.root.setOnClick { startActivity(Intent(requireContext(), BMICalculateActivity::class.java)) }
            it.layoutPressure.root.setOnClick { PressureAddActivity.start(requireActivity(), PressureAddActivity.Companion.DealType.ADD, PressureAddActivity.Companion.FromType.HOME, null) }
            it.layoutGlucose.root.setOnClick { GlucoseAddActivity.start(requireActivity(), GlucoseAddActivity.Companion.DealType.ADD, GlucoseAddActivity.Companion.FromType.HOME, null) }
            it.layoutWalk.root.setOnClick { WalkActivity.start(hostActivity, WalkActivity.Source.Home) }
            it.viewArticles.initData(lifecycleScope, ArticlesType.ALL, 8, true, title = R.string.blood_sugar_515, adPlaceId = "Recommend_HomeBottom_", source = ArticleDetailsActivity.Companion.Source.Home)
            // The listener holds no fragment reference; it only posts bus events.
            it.viewArticles.onArticlesViewListener = ArticlesTypeListener()
            // Re-checks the native ad whenever the scroll position changes
            var lastScrollY = 0
            // lastScrollY is captured by the lambda. Only a change in scrollY triggers a check: 0
            // to 120 checks, a second callback at 120 (for example a horizontal-only change) does
            // not.
            it.viewRoot.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                if (scrollY != lastScrollY) {
                    lastScrollY = scrollY
                    checkShowNative()
                }
            }
            CustomApp.getInstance().onHomeShown()
            binding?.viewNews?.initData(lifecycleScope, adPlace = "News_Home_List_", source = NewsDetailsActivity.Companion.Source.INFO)
        }
        // Posted so the check runs after layout, when getLocalVisibleRect has measured bounds to
        // work with.
        binding?.root?.post {
            checkShowNative()
        }
    }

    /**
     * Runs the refreshRate overload that takes the fragment on the IO dispatcher, cancelled with
     * the fragment's lifecycle.
     */
    private fun refreshRate() {
        lifecycleScope.launch(Dispatchers.IO) {
            refreshRate(this@HomeFragment)
        }
    }

    class ArticlesTypeListener : ArticlesView.OnArticlesViewListener {

        override fun onMoreClick(articlesType: ArticlesType) {
            // Carries the articles navigation id with the chosen type, for whoever observes this
            // event to switch tabs.
            val event = ArticlesTypeEvent(R.id.navigation_articles, articlesType)
            (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).postEvent(ArticlesTypeEvent::class.java.name, event)
        }

        /**
         * Article clicks need no handling from the home screen.
         */
        override fun onArticleClick() {
        }
    }

    /**
     * Shows the home native ad once its container is scrolled into view; hides it for VIP users,
     * when the new user guide ad was already shown or when the placement is disabled.
     */
    private fun checkShowNative() {
        // Every failed check in this chain falls through to the hide-and-reset lines at the end.
        if (!UserControl.isVip()) {
            // A missing key counts as 0; a count of 1 or more hides the ad block.
            if ((AdManager.placeShowCounts["New_User_Guide"] ?: 0) <= 0) {
                if (AdManager.canShow(ADType.NATIVE, "Home_Test")) {
                    binding?.let { it.viewNews.showVisibleAds(it.viewRoot) }
                    binding?.layoutNative?.root?.isVisible = true
                    // The rect is filled by getHitRect, then overwritten by getLocalVisibleRect
                    // with the native root's visible part; it returns false when none of the root
                    // is on screen.
                    val nativeContainerVisibleRect = Rect()
                    binding?.let { homeBinding ->
                        homeBinding.viewRoot.getHitRect(nativeContainerVisibleRect)
                        val nativeLayout = homeBinding.layoutNative
                        if (nativeLayout.root.getLocalVisibleRect(nativeContainerVisibleRect)) {
                            // Requests an ad only when the placeholder still shows or a native ad
                            // is already loaded.
                            if (nativeLayout.placeholderAd.isVisible || AdManager.isAdReady(ADType.NATIVE)) {
                                // The tag is a per-visit flag: true after showNative is called,
                                // false once the block scrolls fully off screen, so scrolling back
                                // in calls showNative again; null after the block is hidden.
                                if (nativeLayout.root.tag != true) {
                                    nativeLayout.root.tag = true
                                    AdManager.showNative(
                                        nativeLayout.rlAd,
                                        NativeType.Native1,
                                        "Home_Test",
                                        {
                                            // This lambda returns true only when rlAd's first
                                            // child lies vertically inside rlAd, e.g. top 0 and
                                            // bottom 300 in a 320-high container; a missing child
                                            // gives false.
                                            val container = homeBinding.layoutNative.rlAd
                                            val top = container.getChildAt(0)?.top
                                            val bottom = container.getChildAt(0)?.bottom
                                            top != null && top >= 0 && bottom != null && bottom <= container.height
                                        },
                                        HomeAdCallback(homeBinding)
                                    )
                                }
                            }
                        } else {
                            nativeLayout.root.tag = false
                        }
                    }
                    // Returning here skips the hiding below.
                    return
                }
            }
        }
        // Clearing the tag lets the next eligible check call showNative again.
        binding?.layoutNative?.root?.isVisible = false
        binding?.layoutNative?.root?.tag = null
    }

    /**
     * Holds the binding it is given, not the fragment's field, so it keeps using that binding even
     * after the field is cleared.
     */
    class HomeAdCallback(val binding: FragmentHomeBinding) : AdListener() {
        override fun onAdDismissed() {
            binding.layoutNative.root.isVisible = true
        }

        override fun onAdShow() {
            // The native layout root is hidden while the ad reports showing and shown again on
            // dismissal.
            binding.layoutNative.root.isVisible = false
        }

        override fun onAdClosed(platform: Platform, adId: String, duration: Double, isFb: Boolean, adType: ADType?) {
            super.onAdClosed(platform, adId, duration, isFb, adType)
            // With the placeholder gone, later checks request an ad only when AdManager.isAdReady
            // is true.
            binding.layoutNative.placeholderAd.isVisible = false
        }
    }
}
