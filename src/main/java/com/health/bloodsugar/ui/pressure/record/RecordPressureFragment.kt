/*
 * Renders the blood pressure tracker screen from the view model's page data: a mask or the
 * readings, a summary view, a bar chart, the latest three records, articles and a reminder, plus a
 * native ad loaded only when its container is on screen. onReady collects pageFlow and subscribes
 * to bus events that reload the page, and onResume also reloads it, so rendering always goes
 * through dealPageData. The binding is shared by all methods and is only non-null between
 * createView and onDestroyView. The ad container's tag acts as a per-visibility "already
 * requested" flag that scrolling away and onHidden reset.
 */
package com.health.bloodsugar.ui.pressure.record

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
import com.common.android.flowbus.sendEvent
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.FragmentPressureRecordBinding
import com.health.bloodsugar.dp.table.PressureEntity
import com.health.bloodsugar.event.AccountChange
import com.health.bloodsugar.event.ArticlesSwitch
import com.health.bloodsugar.event.DataSyncSuccess
import com.health.bloodsugar.event.DateFormatChangeEvent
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
import com.health.bloodsugar.ui.pressure.PressureAddActivity
import com.health.bloodsugar.ui.pressure.PressureHistoryActivity
import com.ui.basers.setOnClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

/**
 * showAdd is read once in initData to show or hide the add button.
 */
class RecordPressureFragment(val showAdd: Boolean = false) : BaseFragment<RecordPressureViewModel>(),
    ICheckAdShow {

    companion object

    /**
     * Assigned in createView and cleared in onDestroyView; the many `!!` uses assume callers run
     * inside that window.
     */
    private var binding: FragmentPressureRecordBinding? = null
    override fun getArticlesType() = ArticlesType.Pressure

    /**
     * True whenever the mask is hidden, meaning the page has data; while the mask shows, loadAd
     * returns without doing anything.
     */
    override fun isAdLoaded(): Boolean {
        return binding!!.clMask.visibility != View.VISIBLE // 有数据就加载广告
    }

    override fun loadAd() {
        if (!isAdLoaded()) {
            return
        }

        val binding = binding!!
        // Visibility is recomputed on every call from AdControl's decision for the "Track_BP"
        // place, so it follows VIP or config changes.
        binding.viewAd.root.visibility =
            if (AdControl.canShowAd(ADType.NATIVE, "Track_BP")) View.VISIBLE else View.GONE

        // visibleRect starts as the content layout's hit rect, but getLocalVisibleRect overwrites
        // it and its return value says whether any part of the ad layout is on screen.
        val visibleRect = Rect()
        binding.cnsCl.getHitRect(visibleRect)

        val adLayout = binding.viewAd.root
        if (adLayout.getLocalVisibleRect(visibleRect)) {
            // A request is made only while the placeholder is still shown or a native ad is
            // already cached; after a close hides the placeholder, it depends on isAdReady alone.
            if (binding.viewAd.placeholderAd.isVisible || AdControl.isAdReady(ADType.NATIVE)) {
                //处理可见
                val isAdRequested = adLayout.tag == true
                if (isAdRequested.not()) {
                    adLayout.tag = true
                    AdControl.showNative(
                        binding.viewAd.rlAd, NativeType.Native1, "Track_BP",
                        {
                            // This lambda passed to showNative hides the whole ad container.
                            binding.viewAd.root.visibility = View.GONE
                        }, object : SimpleAdShowCallBack() {
                            override fun onAdDismissed() {
                                binding.viewAd.root.visibility = View.VISIBLE
                            }

                            override fun onAdClosed(
                                platform: Platform,
                                adId: String,
                                value: Double,
                                isPrivileged: Boolean,
                                adType: ADType?
                            ) {
                                super.onAdClosed(
                                    platform,
                                    adId,
                                    value,
                                    isPrivileged,
                                    adType
                                )
                                // Hiding the placeholder after a close changes the check above, so
                                // a new request then needs a ready ad.
                                binding.viewAd.placeholderAd.visibility = View.GONE
                            }
                        })
                }
            }
        } else {
            // Scrolling the ad off screen clears the flag, so the next time it comes into view a
            // fresh request can be made.
            adLayout.tag = false
        }
    }

    override fun setAdVisible(isVisible: Boolean) {
    }

    override fun onReady() {
        lifecycleScope.launch {
            launch {
                // withStarted holds each emission until the fragment is at least STARTED, so
                // updates arriving while stopped are rendered on return rather than dropped
                // mid-flow.
                viewModel.pageFlow.collect {
                    withStarted {
                        dealPageData(it)
                    }
                }
            }
        }
        // Each handler is active only while the lifecycle is at least the given state; these
        // reload the page with the same arguments onResume uses.
        ApplicationScopeViewModelProvider.eventBusCoreByFlow.eventHandlerMain<DateFormatChangeEvent>(
            this,
            listenInState = Lifecycle.State.CREATED
        ) {
            viewModel.loadPage(1000, 28)
        }
        ApplicationScopeViewModelProvider.eventBusCoreByFlow.eventHandlerMain<DataSyncSuccess>(
            this,
            listenInState = Lifecycle.State.RESUMED
        ) {
            viewModel.loadPage(1000, 28)
        }

        ApplicationScopeViewModelProvider.eventBusCoreByFlow.eventHandlerMain<TrackerReShow>(
            this,
            listenInState = Lifecycle.State.STARTED
        ) {
        }
        ApplicationScopeViewModelProvider.eventBusCoreByFlow.eventHandlerMain<VipChangeEvent>(
            this,
            listenInState = Lifecycle.State.STARTED
        ) { event ->
            if (event.isBigChange) {
                binding?.viewAd?.root?.visibility =
                    if (UserControl.isVip().not()) View.VISIBLE else View.GONE
                binding!!.viewArticles.initData(
                    lifecycleScope,
                    getArticlesType(),
                    showRead = false,
                    adPlaceId = "Recommend_Track_",
                    source = ArticleDetailsActivity.Companion.Source.Result
                )
            }
        }

        ApplicationScopeViewModelProvider.eventBusCoreByFlow.eventHandlerMain<AccountChange>(
            this,
            listenInState = Lifecycle.State.STARTED
        ) {
            viewModel.loadPage(1000, 28)
        }
    }

    /**
     * With showMask, scrolling is locked and the view jumps to the top so only the mask area is
     * seen; otherwise scrolling is unlocked and an ad load is queued.
     */
    private fun dealPageData(data: RecordPressureViewModel.PageData) {
        if (data.showMask) {
            binding!!.clMask.visibility = View.VISIBLE
            binding!!.cns.setScrollingEnabled(false)
            binding!!.cns.smoothScrollTo(0, 0)
        } else {
            // The posted loadAd runs after this method returns, so by then clMask is already GONE
            // and isAdLoaded passes, and the layout has been measured for the visibility check.
            binding!!.root.post {
                loadAd()
            }
            binding!!.clMask.visibility = View.GONE
            binding!!.cns.setScrollingEnabled(true)
        }

        binding!!.pdv.setData(data.simpleDataMap)
        binding!!.viewBar.setData(data.chartData)

        // The layout manager and adapter are reassigned on every page update; the adapter itself
        // is the single lazy instance.
        binding!!.includeRecord.recordList.layoutManager = LinearLayoutManager(context)
        binding!!.includeRecord.recordList.adapter = recordPressureAdapter
        // Only the first three records are listed: five records show three, two show two, an empty
        // list shows none.
        recordPressureAdapter.entities =
            data.records.take(3).toMutableList()
        recordPressureAdapter.notifyDataSetChanged()


        binding!!.viewArticles.apply {//文章区域初始化
            initData(lifecycleScope,
                getArticlesType(),
                showRead = false,
                adPlaceId = "Recommend_Track_",
                source = ArticleDetailsActivity.Companion.Source.Tracker
            )
            // The listener is replaced on every update, so only the latest instance handles
            // clicks.
            onArticlesViewListener = (object : ArticlesView.OnArticlesViewListener {
                override fun onMoreClick(articlesType: ArticlesType) {
                    EventReport.report("BP_InfoMore_Click")
                    CustomApp.flavorCommon.setSelectedArticlesType(articlesType)
                    lifecycleScope.launch {
                        // The switch event is sent 100 ms later on the fragment's scope, while a
                        // non-main host is finished right away so the main screen can receive it.
                        delay(100)
                        ArticlesSwitch(articlesType).sendEvent()
                    }
                    if (hostActivity !is MainActivity) {
                        hostActivity.finish()
                    }
                }

                override fun onArticleClick() {
                    EventReport.report("BP_Info_Click")
                }
            })
        }

        binding!!.viewRemind.apply {
            visibility = View.VISIBLE
            setData(ArticlesType.Pressure)
        }
    }

    /**
     * Created on first access and reused; a row click opens the edit screen for that entity, and
     * does nothing if the fragment has no context.
     */
    private val recordPressureAdapter by lazy {
        RecordPressureAdapter().apply {
            clickListener =
                object : RecordPressureAdapter.OnPressureClick {
                    override fun onClick(pressureEntity: PressureEntity) {
                        context?.let {
                            PressureAddActivity.start(
                                it,
                                PressureAddActivity.Companion.DealType.Edit,
                                PressureAddActivity.Companion.FromType.TRAKER, pressureEntity
                            )
                        }
                    }

                }
        }
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = FragmentPressureRecordBinding.inflate(inflater, parent, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The chart list's scroll listener is removed while the binding still exists, before the
        // reference is dropped.
        binding!!.apply {
            viewBar.binding.barList.removeOnScrollListener(viewBar.onScrollListener)
        }
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The notification guide is rechecked on every resume, so returning from system settings
        // updates it.
        binding?.viewNoticeGuide?.root?.visibility =
            if (!NotificationUtils.areNotificationsOn(requireContext())) View.VISIBLE else View.GONE
        // Resume always reloads the page, which re-runs dealPageData through pageFlow.
        viewModel.loadPage(1000, 28)
        binding?.viewArticles?.initData(
            lifecycleScope,
            getArticlesType(),
            showRead = false,
            adPlaceId = "Recommend_Track_",
            source = ArticleDetailsActivity.Companion.Source.Tracker
        )
    }

    override fun onViewReady() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        EventReport.report("BP_Tracker_Show")
        binding!!.viewSource.setup("https://www.nhlbi.nih.gov/health/high-blood-pressure")
        // Both links open the same history screen with source "Tracker"; historyText is hidden
        // further down, so in practice only moreText is reachable.
        binding!!.includeRecord.moreText.setOnClick {
            context?.let {
                PressureHistoryActivity.start(it, "Tracker")
            }
        }
        binding!!.includeRecord.historyText.setOnClick {
            context?.let {
                PressureHistoryActivity.start(it, "Tracker")
            }
        }

        binding!!.viewNoticeGuide.tvOpen.setOnClick {
            // The callback re-evaluates notification state after settings return and reports the
            // event regardless of the result.
            NotificationUtils.openNotificationSettings(requireActivity()) {
                binding!!.viewNoticeGuide.root.visibility =
                    if (!NotificationUtils.areNotificationsOn(requireContext())) View.VISIBLE else View.GONE
                EventReport.reportWithParams(
                    "AllowNotice_Opened",
                    "From" to "RecordPressure"
                )
            }
        }

        binding!!.includeRecord.historyText.visibility = View.GONE
        // Every scroll change retries the ad; the tag flag and visibility check inside loadAd keep
        // this from re-requesting.
        binding!!.cns.setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            loadAd()
        }
        binding!!.llAdd.isVisible = showAdd
        binding!!.llAdd.setOnClick {
            PressureAddActivity.start(
                requireActivity(),
                PressureAddActivity.Companion.DealType.ADD,
                PressureAddActivity.Companion.FromType.TRAKER
            )
        }
    }

    /**
     * Clearing the flag lets the ad be requested again when the fragment is shown, even if the ad
     * never scrolled out of view.
     */
    override fun onHidden() {
        binding?.viewAd?.root?.tag = false
    }

}
