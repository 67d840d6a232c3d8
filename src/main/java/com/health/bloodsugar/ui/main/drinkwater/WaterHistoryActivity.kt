/*
 * Shows the user's water-drinking history as a bar chart, a list of drink entries and a list of
 * days, with a native ad placed inside the scrolling content. initView writes the overall total,
 * asks the view model to load data and hooks the scroll listener. observeNetworkState collects
 * each PageData from viewModel.pageFlow and hands it to bindPageData once the activity is started.
 * checkShowNative runs after the first layout pass and on every scroll, using the ad container
 * root's tag as a flag shared between calls.
 */
package com.health.bloodsugar.ui.main.drinkwater

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivityWaterHistoryBinding
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.main.drinkwater.adapter.DrinkCountInfoAdapter
import com.health.bloodsugar.ui.main.drinkwater.adapter.DrinkDayInfoAdapter
import com.health.bloodsugar.utils.CapacityUnitUtil
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class WaterHistoryActivity : BaseActivity<WaterHistoryModel>() {
    lateinit var binding: ActivityWaterHistoryBinding
    override fun observeNetworkState() {
        super.observeNetworkState()
        // The inner launch keeps the flow collection separate, and withStarted delays each binding
        // until the lifecycle is at least STARTED, so views are not filled while the activity is
        // stopped.
        lifecycleScope.launch {
            launch {
                viewModel.pageFlow.collect { pageData ->
                    withStarted {
                        bindPageData(this@WaterHistoryActivity, pageData)
                    }
                }
            }
        }
    }

    override fun createContentView(): View {
        binding = ActivityWaterHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerActivity(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle(getString(R.string.App_drink_reord))
        NewBarUtils.fitSystemBarWithMarginDefault(binding.titleBar)
        val CGotCup = CacheControl.waterCup
        val capacity = CacheControl.waterCapacity
        // The total is cups times per-cup capacity; for example 8 cups of 250 gives 2000, which
        // formatVolume renders in the chosen unit.
        binding.allWaterText.text = CapacityUnitUtil.formatVolume(CGotCup * capacity)
        viewModel.loadPageData(false)
        binding.scrollView.setOnScrollChangeListener(HistoryScrollListener(this))
        // Posting defers the first check until layout is done, so visibility is measured against
        // real positions.
        binding.root.post { checkShowNative() }
    }

    fun checkShowNative() {
        val scrollBounds = Rect()
        binding.scrollView.getHitRect(scrollBounds)
        // getLocalVisibleRect overwrites the rect filled by getHitRect and returns true when any
        // part of the ad container is on screen.
        if (binding.adContainer.root.getLocalVisibleRect(scrollBounds)) {
            // A request is attempted while the placeholder is still shown or a native ad is
            // already loaded.
            if (binding.adContainer.placeholderAd.isVisible || AdControl.isAdReady(
                    ADType.NATIVE
                )
            ) {
                // The root's tag marks that a native ad was already requested while it is in view
                if (binding.adContainer.root.tag == true) return
                // Setting the tag before calling showNative stops later scroll events from
                // requesting again while the container stays in view.
                binding.adContainer.root.tag = true
                AdControl.showNative(
                    binding.adContainer.rlAd,
                    NativeType.Native1,
                    "Drink_History",
                    {
                        binding.adContainer.root.isVisible = false
                    },
                    object : SimpleAdShowCallBack() {
                        override fun onAdDismissed() {
                            // When the ad is dismissed, the container is made visible again.
                            binding.adContainer.root.isVisible = true
                        }

                        override fun onAdClosed(
                            platform: Platform,
                            adId: String,
                            adValues: Double,
                            isAdMobAdValues: Boolean,
                            adSelfValueKfAdType: ADType?
                        ) {
                            super.onAdClosed(
                                platform,
                                adId,
                                adValues,
                                isAdMobAdValues,
                                adSelfValueKfAdType
                            )
                            // After the ad closes, the placeholder is hidden.
                            binding.adContainer.placeholderAd.isVisible = false
                        }
                    })
            }
        } else {
            // Clearing the tag lets the next scroll back into view trigger a new request.
            binding.adContainer.root.tag = false
        }
    }

    /**
     * Forwards every scroll change to checkShowNative, so ad visibility is rechecked continuously.
     */
    private class HistoryScrollListener(private val activity: WaterHistoryActivity) :
        View.OnScrollChangeListener {
        override fun onScrollChange(
            v: View?,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            activity.checkShowNative()
        }
    }

    companion object {
        /**
         * Copies each list into a new ArrayList before passing it to the chart or an adapter.
         * Every emission also creates new adapters and layout managers.
         */
        private fun bindPageData(activity: WaterHistoryActivity, pageData: WaterHistoryModel.PageData) {
            val binding = activity.binding
            binding.barChart.values = ArrayList(pageData.barData.dataList)
            binding.barChart.labels = ArrayList(pageData.barData.dayList)
            // The chart's floor value is set from the page's totalCountMl.
            binding.barChart.floorValue = pageData.barData.totalCountMl
            binding.barChart.roundValues = false
            binding.barChart.invalidate()

            val adapter = DrinkCountInfoAdapter(ArrayList(pageData.list))
            binding.allWaterRecycler.layoutManager = LinearLayoutManager(activity)
            binding.allWaterRecycler.adapter = adapter

            binding.waterNumText.text = "${pageData.dayDrinkDataList.size}" + activity.resources.getString(R.string.App_Water7)
            // With no day entries, the whole day section is hidden and its recycler keeps whatever
            // adapter it had before.
            if (pageData.dayDrinkDataList.isEmpty()) {
                binding.waterLayout.visibility = View.GONE
            }else {
                binding.waterLayout.visibility = View.VISIBLE
                val adapter2 = DrinkDayInfoAdapter(ArrayList(pageData.dayDrinkDataList))
                binding.waterRecycler.layoutManager = LinearLayoutManager(activity)
                binding.waterRecycler.adapter = adapter2
            }
        }
    }
}
