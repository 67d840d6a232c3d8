/*
 * Displays the heart-rate tracker page: today's reading, a bar chart, the last few non-zero
 * readings, an article list, a reminder card, a notification prompt and a native ad slot.
 * onViewReady asks the view model to load data, and createObserver collects pageDataFlow to fill
 * the views. When the data is empty, an overlay (clMask) is shown and scrolling is locked.
 * Otherwise the overlay is hidden and an ad load is queued. Scrolling drives ad display, one-time
 * analytics events and article ads. Bus events call loadData again, and the refreshed data comes
 * back through the same collector.
 */
package com.health.bloodsugar.ui.rate.record

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.common.android.flowbus.flowBus
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.FragmentRateRecordBinding
import com.health.bloodsugar.event.AccountChange
import com.health.bloodsugar.event.DataSyncSuccess
import com.health.bloodsugar.event.DateFormatChangeEvent
import com.health.bloodsugar.event.RateChange
import com.health.bloodsugar.event.TrackerReShow
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.notify.NotificationUtils
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.main.articles.ArticleDetailsActivity
import com.health.bloodsugar.ui.main.articles.widget.ArticlesView
import com.health.bloodsugar.ui.main.record.ICheckAdShow
import com.health.bloodsugar.ui.rate.HeartRateActivity
import com.ui.basers.click
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

/**
 * isShowAdd is fixed at construction and only controls whether the add button is visible.
 */
class RecordRateFragment(private val isShowAdd: Boolean = false) :
    BaseFragment<RecordRateViewModel>(), ICheckAdShow {
    /**
     * Set in createView and cleared in onDestroyView, so callbacks that run later use safe calls
     * to skip work once the view is gone.
     */
    private var binding: FragmentRateRecordBinding? = null
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentRateRecordBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the chart list's scroll listener while the binding is still available, before
        // the reference is dropped.
        binding!!.viewBar.binding.barList.removeOnScrollListener(binding!!.viewBar.scrollListener)
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume because the user may have changed notification permission in
        // system settings while away, and the prompt should show only while notifications are off.
        binding?.viewNoticeGuide?.root?.apply {
            isVisible = NotificationUtils.areNotificationsOn(requireContext()).not()
        }
        // Articles are initialised again on each resume as well as in onViewReady, so the list is
        // rebuilt whenever the page returns to the foreground.
        binding?.viewArticles?.initData(
            lifecycleScope,
            ArticlesType.Rate,
            showRead = false,
            adPlaceId = "Recommend_Track_",
            source = ArticleDetailsActivity.Companion.Source.Tracker
        )
    }

    override fun getArticlesType(): ArticlesType? {
        return ArticlesType.Rate
    }

    companion object {}

    override fun onViewReady() {
        // Starts the load whose result arrives through the pageDataFlow collector set up in
        // createObserver.
        viewModel.loadData()

        binding!!.viewArticles.initData(
            lifecycleScope,
            ArticlesType.Rate,
            showRead = false,
            adPlaceId = "Recommend_Track_",
            source = ArticleDetailsActivity.Companion.Source.Tracker
        )
        binding!!.viewArticles.onArticlesViewListener = (object : ArticlesView.OnArticlesViewListener {
            override fun onMoreClick(articlesType: ArticlesType) {
                EventReport.logEvent("HR_InfoMore_Click")
                CustomApp.flavorCommon.switchToArticles(articlesType)
                // When this fragment is hosted by any activity other than MainActivity, that host
                // is finished so the switch to the articles screen is not left behind it.
                if (hostActivity !is MainActivity) {
                    hostActivity.finish()
                }
            }

            override fun onArticleClick() {
                EventReport.logEvent("HR_Info_Click")
            }

        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            viewSource.setup("https://www.health.harvard.edu/heart-health/what-your-heart-rate-is-telling-you")
            viewNoticeGuide.tvOpen.click {
                NotificationUtils.openNotificationSettings(requireActivity()) {
                    viewNoticeGuide.root.apply {
                        isVisible =
                            NotificationUtils.areNotificationsOn(requireContext()).not()
                    }
                    EventReport.logEventWithPairs(
                        "AllowNotice_Opened", "From" to "RecordRate"
                    )
                }
            }
            // llAdd is a container for the add button.
            llAdd.isVisible = isShowAdd
            llAdd.click {
                // The overlay is visible only when the data is empty, so the event name tells the
                // empty-state click apart from a normal one.
                if (clMask.isVisible) {
                    EventReport.logEvent("HR_Tracker_Empty_Add_Click")
                } else {
                    EventReport.logEvent("HR_Tracker_Add_Click")
                }
                HeartRateActivity.start(requireActivity(), true,HeartRateActivity.Companion.Source.Tracker)
            }
            viewRemind.setData(ArticlesType.Rate)
            viewScroll.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(
                    v: NestedScrollView,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    // Every scroll event re-checks article ads, the native ad slot and the
                    // one-time analytics below.
                    viewArticles.showAdsInView(viewScroll)
                    if (isAdLoaded()) {
                        loadAd()
                    }
                    // The tag works as a one-shot flag, so "Onetime_Remind_Shown1" is logged only
                    // the first time the reminder is on screen during this view's life.
                    if (viewRemind.isShown && viewRemind.tag != true) {
                        EventReport.logEventWithPairs("Onetime_Remind_Shown1", "From" to "RateTracker")
                        viewRemind.tag = true
                    }
                    val itemView = viewAd.placeholderAd
                    // The code below runs only while the placeholder is not VISIBLE; when it is
                    // VISIBLE the handler stops here.
                    if (itemView.visibility == View.VISIBLE) return
                    val itemInCurrentLocationRect = Rect()
                    itemView.getLocalVisibleRect(itemInCurrentLocationRect)
                    val tag = itemView.tag
                    // The event fires when the visible rect's top is between 1 and half the
                    // measured height. For example, with a measured height of 200, a top of 1 to
                    // 100 qualifies and 0 or 150 does not. A null tag means it has not been logged
                    // yet.
                    if (tag == null && itemInCurrentLocationRect.top in 1..itemView.measuredHeight / 2) {
                        val time = getSystemConfigSp().getLong(
                            AdControl.showCount(ADType.NATIVE.getValue()), -1L
                        )
                        // The tag is set only when the stored count reaches 438, so below that the
                        // check repeats on later scrolls.
                        if (time >= 438) {
                            EventReport.logEvent(
                                "Analy_ProductNative_Show",
                                AdControl.getAdParams("Track_HR", 0.0)
                            )
                            viewAd.placeholderAd.tag = 1
                        }
                    }
                }

            })
        }

    }

    /**
     * Runs only while the empty-state overlay is hidden. It can be called repeatedly from
     * scrolling and from data updates.
     */
    override fun loadAd() {
        if (isAdLoaded().not()) {
            return
        }
        val rect = Rect()
        binding?.let { binding ->
            val adView = binding.viewAd
            val root = adView.root
            // The ad container's visibility follows canShowAd for the "Track_HR" placement on
            // every call.
            root.isVisible = AdControl.canShowAd(ADType.NATIVE, "Track_HR")
            binding.viewScroll.getHitRect(rect)
            // getLocalVisibleRect overwrites the rect filled by getHitRect. The branch depends
            // only on whether any part of the ad root is visible.
            if (root.getLocalVisibleRect(rect)) {//在当前视图
                val nativeAd = adView.placeholderAd.isVisible || AdControl.isAdReady(ADType.NATIVE)
                // A root tag of true means an ad was already shown while the slot stayed in view,
                // which stops repeated showNative calls on every scroll.
                if (nativeAd && adView.root.tag != true) {
                    adView.root.tag = true
                    AdControl.showNative(adView.rlAd,
                        NativeType.Native1,
                        "Track_HR",
                        {
                            // This lambda hides the whole ad container.
                            adView.root.isVisible = false
                        },
                        object : SimpleAdShowCallBack() {
                            override fun onAdDismissed() {
                                // On dismissal the container is made visible again.
                                adView.root.isVisible = true
                            }


                            override fun onAdClosed(
                                platform: Platform,
                                adId: String,
                                eCPM: Double,
                                isPreload: Boolean,
                                nativeType: ADType?
                            ) {
                                super.onAdClosed(
                                    platform,
                                    adId,
                                    eCPM,
                                    isPreload,
                                    nativeType
                                )
                                // After an ad closes, the placeholder is removed from layout.
                                adView.placeholderAd.isGone = true
                            }
                        })
                }
            } else {
                // When the slot scrolls out of view the flag is reset, so the next time it comes
                // back into view another showNative call can be made.
                root.tag = false
            }
        }
    }

    override fun isAdLoaded(): Boolean {
        // Returns true whenever the overlay is hidden or the binding is null. It reflects the data
        // state, not whether an ad has loaded.
        return !(binding?.clMask?.isVisible ?: false)
    }

    override fun setAdVisible(show: Boolean) {}

    override fun onHidden() {
        // Resetting the flag lets loadAd show an ad again the next time the page is displayed.
        binding?.viewAd?.root?.tag = false
    }

    override fun createObserver() {
        lifecycleScope.launch {
            viewModel.pageDataFlow.collect { data ->
                withStarted {
                    // With empty data the page is scrolled to the top and locked, so the overlay
                    // covers the content.
                    if (data.isEmpty) {
                        EventReport.logEvent("HR_Tracker_Empty_Show")
                        binding?.clMask?.isVisible = true
                        binding?.viewScroll?.setScrollingEnabled(false)
                        binding?.viewScroll?.scrollTo(0, 0)
                    } else {
                        binding?.clMask?.isVisible = false
                        binding?.viewScroll?.setScrollingEnabled(true)
                        // Posting to the view queue lets loadAd run after layout, when the
                        // visibility checks have measured sizes.
                        binding!!.root.post {
                            loadAd()
                        }
                    }
                    binding?.rdv?.setData(data.todayData)
                    binding?.viewBar?.bindData(data.chartData, false)
                    // Only positive readings are listed, at most three in chart order. For
                    // example, bpm values 0, 72, 0, 80, 65, 90 give 72, 80, 65.
                    binding?.viewRateHistory?.bindHistory(
                        data.chartData.barDataList.filter { it.bpm > 0 }.take(3),
                        false,
                        source = HeartRateActivity.Companion.Source.Tracker
                    )
                }
            }
        }

        // Each of these reload handlers calls loadData, and the refreshed data comes back through
        // the pageDataFlow collector above.
        flowBus<DateFormatChangeEvent>(state = Lifecycle.State.CREATED) {
            viewModel.loadData()
        }
        flowBus<RateChange>(state = Lifecycle.State.RESUMED) {
            viewModel.loadData()
        }
        flowBus<DataSyncSuccess>(state = Lifecycle.State.RESUMED) {
            viewModel.loadData()
        }
        flowBus<TrackerReShow>(state = Lifecycle.State.STARTED) {
        }
        flowBus<VipChangeEvent>(state = Lifecycle.State.STARTED) { event ->
            if (event.isBigChange) {
                // On a major VIP change the ad slot is hidden for VIP users, and the article list
                // is rebuilt.
                binding?.viewAd?.root?.isVisible =
                    !UserControl.isVip()
                binding!!.viewArticles.initData(
                    lifecycleScope,
                    ArticlesType.Rate,
                    showRead = false,
                    adPlaceId = "Recommend_Track_",
                    source = ArticleDetailsActivity.Companion.Source.Tracker
                )
            }
        }
        flowBus<AccountChange>(state = Lifecycle.State.STARTED) {
            viewModel.loadData()
        }
    }


}
