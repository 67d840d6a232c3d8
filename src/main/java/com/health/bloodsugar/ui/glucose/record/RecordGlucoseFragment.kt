/*
 * Shows the blood glucose tracking page: summary values, a bar chart, the three latest records, an
 * article list, a reminder view and a native ad slot. onResume asks the view model to load the
 * page, the view model emits a PageData on pageFlow, and createObserver hands each emission to
 * dealPageData once the fragment is started. Event bus events for date format and account changes
 * reload the page with the same arguments, while a VIP change toggles the ad slot and rebuilds the
 * articles. Ad display is driven by scrolling and by the mask being removed, with the ad root's
 * tag recording whether the ad was already shown while its slot stayed on screen.
 */
package com.health.bloodsugar.ui.glucose.record

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.FragmentGlucoseRecordBinding
import com.health.bloodsugar.dp.table.BloodGlucoseEntity
import com.health.bloodsugar.event.AccountChange
import com.health.bloodsugar.event.ArticlesSwitch
import com.health.bloodsugar.event.DateFormatChangeEvent
import com.health.bloodsugar.event.TrackerReShow
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.notify.NotificationUtils
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.glucose.GlucoseAddActivity
import com.health.bloodsugar.ui.glucose.GlucoseHistoryActivity
import com.health.bloodsugar.ui.glucose.viewmodel.RecordGlucoseViewModel
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.main.articles.ArticleDetailsActivity
import com.health.bloodsugar.ui.main.articles.widget.ArticlesView
import com.health.bloodsugar.ui.main.record.ICheckAdShow
import com.ui.basers.setOnClick
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * isShowAdd only decides whether the add-record button is visible; newInstance leaves it at false.
 */
class RecordGlucoseFragment(private val isShowAdd: Boolean = false) : BaseFragment<RecordGlucoseViewModel>(),
    ICheckAdShow {
    companion object {
        fun newInstance(): RecordGlucoseFragment {
            return RecordGlucoseFragment()
        }
    }

    /**
     * Set in createView and read with !! in initView, dealPageData, isAdLoaded and onDestroyView,
     * so those must run only while the view exists.
     */
    private var binding: FragmentGlucoseRecordBinding? = null

    /**
     * Built on first use; tapping a record opens GlucoseAddActivity in Edit mode for that entity,
     * and nothing happens if the fragment has no context.
     */
    private val recordGlucoseAdapter: RecordGlucoseAdapter by lazy {
        RecordGlucoseAdapter().apply {
            clickListener = object : RecordGlucoseAdapter.OnGlucoseClick {
                override fun onItemClick(bloodGlucoseEntity: BloodGlucoseEntity) {
                    context?.let {
                        GlucoseAddActivity.start(
                            it,
                            GlucoseAddActivity.Companion.DealType.Edit,
                            GlucoseAddActivity.Companion.FromType.TRAKER,
                            bloodGlucoseEntity
                        )
                    }
                }
            }
        }
    }

    override fun onViewReady() {
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on each resume because notification permission can change in system settings
        // while the fragment is in the background.
        binding?.includeNoticeGuide?.root?.isVisible =
            !NotificationUtils.areNotificationsOn(requireContext())
        // The result is not returned here; it arrives through pageFlow and is applied by
        // dealPageData.
        viewModel.loadPage(1000, 28)
    }

    override fun initView(bundle: Bundle?) {
        binding!!.apply {
            sourceInfoView.setup("https://medlineplus.gov/bloodglucose.html")
            includeRecord.moreText.setOnClick {
                context?.let {
                    GlucoseHistoryActivity.start(it)
                }
            }
            includeRecord.historyText.setOnClick {
                context?.let {
                    GlucoseHistoryActivity.start(it)
                }
            }
            // The callback runs after returning from notification settings, so the guide's
            // visibility is re-evaluated before the event is logged.
            includeNoticeGuide.tvOpen.setOnClick {
                NotificationUtils.openNotificationSettings(requireActivity()) {
                    includeNoticeGuide.root.isVisible =
                        !NotificationUtils.areNotificationsOn(requireContext())
                    EventReport.logEvent(
                        "AllowNotice_Opened",
                        arrayOf(
                            Pair("From", "RecordGlucose")
                        )
                    )
                }
            }

            // With historyText hidden, moreText is the remaining way to open the history screen.
            includeRecord.historyText.visibility = View.GONE
            // Every scroll change calls loadAd, which itself decides whether the ad slot is on
            // screen and whether to show anything.
            nestedScrollView.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                    loadAd()
                })

            llAdd.isVisible = isShowAdd
            llAdd.setOnClick {
                GlucoseAddActivity.start(
                    requireActivity(),
                    GlucoseAddActivity.Companion.FromType.TRAKER
                )
            }
            CustomApp.flavorCommon.isRemindEnabled()
            remindView.visibility = View.VISIBLE
        }
    }

    override fun createObserver() {
        lifecycleScope.launch {
            launch {
                // withStarted holds each emission until the lifecycle is at least STARTED, so data
                // loaded while stopped is applied when the fragment comes back.
                viewModel.pageFlow.collect { data ->
                    withStarted {
                        dealPageData(data)
                    }
                }
            }
        }

        // Observed from CREATED, unlike the other events here, so a date format change reloads the
        // page even while the fragment is stopped.
        ApplicationScopeViewModelProvider.getEventBus().observeEvent(
            this,
            DateFormatChangeEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate
        ) {
            viewModel.loadPage(1000, 28)
        }

        ApplicationScopeViewModelProvider.getEventBus().observeEvent(
            this,
            TrackerReShow::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) {
        }

        // Only a big change acts: VIP users get the ad slot hidden, others get it shown, and the
        // article list is rebuilt either way.
        ApplicationScopeViewModelProvider.getEventBus().observeEvent<VipChangeEvent>(
            this,
            VipChangeEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) {
            if (it.isBigChange) {
                binding?.viewAd?.root?.visibility =
                    if (UserControl.isVip()) View.GONE else View.VISIBLE
                binding!!.apply {
                    articlesView.initData(
                        lifecycleScope, getArticlesType()!!,
                        showRead = false, adPlaceId = "Recommend_Track_", source = ArticleDetailsActivity.Companion.Source.Result
                    )
                }
            }
        }

        ApplicationScopeViewModelProvider.getEventBus().observeEvent(
            this,
            AccountChange::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) {
            viewModel.loadPage(1000, 28)
        }
    }

    /**
     * A masked page is scrolled to the top and locked; an unmasked page is unlocked and gets an ad
     * attempt, because isAdLoaded returns false while clMask is visible.
     */
    private fun dealPageData(data: RecordGlucoseViewModel.PageData) {
        binding!!.let {
            if (data.showMask) {
                it.clMask.visibility = View.VISIBLE
                it.nestedScrollView.smoothScrollTo(0, 0)
                it.nestedScrollView.setScrollingEnabled(false)
            } else {
                it.clMask.visibility = View.GONE
                it.nestedScrollView.setScrollingEnabled(true)
                // Posted so loadAd measures the ad slot's visible area after the layout pass
                // triggered by the visibility changes above.
                it.root.post {
                    loadAd()
                }
            }

            it.glucoseDataView.setData(data.simpleDataMap)
            it.barChartView.setData(data.chartData)

            // Only the first three records of the list are shown; with ten records in
            // data.records, items one to three appear and the rest are reached via the history
            // screen.
            recordGlucoseAdapter.glucoseList = data.records.take(3)
            // The layout manager and adapter are reassigned on every emission, and
            // notifyDataSetChanged rebinds all rows for the new list.
            it.includeRecord.recordList.layoutManager = LinearLayoutManager(context)
            it.includeRecord.recordList.adapter = recordGlucoseAdapter
            recordGlucoseAdapter.notifyDataSetChanged()

            it.articlesView.initData(
                lifecycleScope, getArticlesType()!!,
                showRead = false, adPlaceId = "Recommend_Track_", source = ArticleDetailsActivity.Companion.Source.Result
            )
            it.articlesView.onArticlesViewListener = (object :
                ArticlesView.OnArticlesViewListener {
                override fun onArticleClick() {
                }

                // The chosen type is stored first, then an ArticlesSwitch event is posted after a
                // 100 ms delay, and a non-main host activity is finished.
                override fun onMoreClick(articlesType: ArticlesType) {
                    CustomApp.flavorCommon.setSelectedArticlesType(articlesType)

                    lifecycleScope.launch {
                        delay(100)
                        ApplicationScopeViewModelProvider.getEventBus()
                            .postEvent(ArticlesSwitch(articlesType), ArticlesSwitch::class.java.name)
                    }

                    if (hostActivity !is MainActivity) {
                        hostActivity.finish()
                    }
                }
            })

            CustomApp.flavorCommon.isRemindEnabled()
            it.remindView.visibility = View.VISIBLE
            it.remindView.setData(ArticlesType.Sugar)
        }
    }

    override fun getArticlesType(): ArticlesType? {
        return ArticlesType.Sugar
    }

    /**
     * Clearing the tag lets loadAd show the native ad again the next time its slot becomes
     * visible.
     */
    override fun onHidden() {
        binding?.viewAd?.root?.tag = false
    }

    /**
     * Runs on every scroll and after unmasking; it does nothing while the mask is up and otherwise
     * shows the ad at most once per visible period of the slot.
     */
    override fun loadAd() {
        if (!isAdLoaded()) return

        binding?.apply {
            viewAd.root.isVisible = AdControl.canShowAd(ADType.NATIVE, "Track_BS")

            // the native ad is only requested once its slot is inside the visible scroll area
            val scrollViewRect = Rect()
            nestedScrollView.getHitRect(scrollViewRect)
            // getLocalVisibleRect overwrites the rectangle and returns true when any part of the
            // ad root is visible on screen.
            if (viewAd.root.getLocalVisibleRect(scrollViewRect)) {
                // An ad is shown while the placeholder is still visible, or after that once
                // AdControl reports a native ad ready.
                if (viewAd.placeholderAd.visibility == View.VISIBLE || AdControl.isAdReady(ADType.NATIVE)) {
                    // The true tag stops repeated showNative calls on each scroll event; it resets
                    // to false when the slot scrolls out of view or the fragment is hidden.
                    if (viewAd.root.tag != true) {
                        viewAd.root.tag = true
                        AdControl.showNative(
                            viewAd.rlAd,
                            NativeType.Native1,
                            "Track_BS",
                            {
                                viewAd.root.visibility = View.GONE
                            },
                            object : SimpleAdShowCallBack() {
                                override fun onAdDismissed() {
                                    viewAd.root.visibility = View.VISIBLE
                                }

                                override fun onAdClosed(
                                    platform: Platform,
                                    adId: String,
                                    value: Double,
                                    isTopAd: Boolean,
                                    adType: ADType?
                                ) {
                                    super.onAdClosed(platform, adId, value, isTopAd, adType)
                                    // Hiding the placeholder means later displays depend on
                                    // AdControl.isAdReady returning true.
                                    viewAd.placeholderAd.visibility = View.GONE
                                }
                            })
                    }
                }
            } else {
                viewAd.root.tag = false
            }
        }
    }

    /**
     * Returns false while the mask is visible; in every other state it returns true.
     */
    override fun isAdLoaded(): Boolean {
        return binding!!.clMask.visibility != View.VISIBLE
    }

    override fun setAdVisible(isVisible: Boolean) {
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentGlucoseRecordBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Detaches the bar chart's scroll listener when the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.let {
            it.barChartView.removeOnScrollListener()
        }
    }

}
