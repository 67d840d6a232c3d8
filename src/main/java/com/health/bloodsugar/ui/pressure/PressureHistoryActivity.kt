/*
 * Shows the user's blood pressure history for a chosen date range, which starts at the beginning
 * of the day seven days ago and ends at the end of today. The activity collects three view model
 * flows. The first page either replaces the list or shows the empty state, later pages are
 * appended, and a has-more signal controls paging. When scrolling stops at the bottom, the next
 * page is requested. Every time scrolling stops, ad-slot rows are checked and given a native ad.
 * Each resume reloads the first page, and the range goes back to the default after a visit to the
 * add screen.
 */
package com.health.bloodsugar.ui.pressure

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.databinding.ActivityPressureHistoryBinding
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.dialog.DateRangeSelectDialog
import com.health.bloodsugar.ui.pressure.viewmodel.PressureHistoryViewModel
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.DisplayUtil
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.setOnSafeClickListener
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform
import java.util.concurrent.TimeUnit

class PressureHistoryActivity : BaseActivity<PressureHistoryViewModel>() {

    private lateinit var binding: ActivityPressureHistoryBinding
    /**
     * Set when the add screen is opened. The next onResume then puts the range back to the default
     * week and clears the flag.
     */
    private var needsReload = false
    /**
     * Gates paging requests. The value comes from hasMoreSignalFlow. It is forced back to true
     * whenever a new first page is requested, so a new range is not blocked by the old range's
     * end-of-data signal.
     */
    private var canLoadMore = true
    /**
     * Example: on the 10th, the range runs from the 3rd at 00:00 to the end of the 10th, which is
     * eight calendar days.
     */
    private var startTime =
        DateUtils.getStartOfDayTime(System.currentTimeMillis()) - TimeUnit.DAYS.toMillis(7)
    private var endTime = DateUtils.getEndOfDayLong(System.currentTimeMillis())

    /**
     * Kept as a Lazy value so the adapter, with its footer view built from this activity as
     * context, is created on first access.
     */
    private val adapterLazy = lazy {
        PressureHistoryAdapter().apply {
            // An empty spacer 120dp tall sits below the records, so the last rows can scroll up
            // away from the bottom edge.
            addFooterView(View(this@PressureHistoryActivity).apply {
                layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        DisplayUtil.dpToPx(120f)
                    )
            }, -1, RecyclerView.VERTICAL)
            setOnItemClickListener(HistoryItemClickListener(this@PressureHistoryActivity, this))
        }
    }
    private val pressureHistoryAdapter by adapterLazy

    override fun createObserver() {
        super.createObserver()
        // Three child coroutines collect in parallel. Each one applies its update inside
        // withStarted, so views are only changed while the activity is at least STARTED.
        lifecycleScope.launch {
            // 首页数据
            launch {
                viewModel.firstPageItemsFlow.collect { list ->
                    lifecycle.withStarted {
                        // A null or empty first page switches to the empty layout and reports the
                        // no-data event once. A non-empty page replaces the whole adapter list,
                        // which drops any pages appended before.
                        if (list.isNullOrEmpty()) {
                            EventReport.reportOnce("BP_HistroryPage_NoData_Show")
                            binding.flEmpty.visibility = View.VISIBLE
                            binding.rvPressureHistory.visibility = View.GONE
                        } else {
                            binding.flEmpty.visibility = View.GONE
                            binding.rvPressureHistory.visibility = View.VISIBLE
                            pressureHistoryAdapter.setList(list)
                        }
                    }
                }
            }

            // 加载更多数据
            launch {
                viewModel.moreItemsFlow.collect { list ->
                    lifecycle.withStarted {
                        // Each page is appended after the existing rows without being merged or
                        // deduplicated.
                        pressureHistoryAdapter.addData(list)
                    }
                }
            }

            // 是否可继续加载更多
            launch {
                viewModel.hasMoreSignalFlow.collect { enable ->
                    lifecycle.withStarted {
                        canLoadMore = enable
                    }
                }
            }
        }
    }

    override fun createContentView(): View {
        binding = ActivityPressureHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerActivity(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMarginDefault(binding.llTop)
        binding.ivBack.setOnSafeClickListener {
            finish()
        }

        val from = intent.getStringExtra("from") ?: ""
        EventReport.report("BP_HistroryPage_Show", "From" to from)

        binding.rvPressureHistory.layoutManager = LinearLayoutManager(this)
        binding.rvPressureHistory.adapter = pressureHistoryAdapter
        binding.rvPressureHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The next page is requested only when scrolling has settled and the list cannot
                // scroll any further down, which means the footer has been reached.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && !recyclerView.canScrollVertically(1)
                ) {
                    if (canLoadMore) {
                        viewModel.loadData(false, startTime, endTime)
                    }
                }
                // Runs on every idle state, not just at the bottom, so ad slots that scroll into
                // view mid-list are picked up.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkShowAdFromScroll(binding.rvPressureHistory)
                }
            }
        })
        binding.timeText.text = "${DateUtils.formatMillis(startTime, "yyyy.MM.dd")}-${
            DateUtils.formatMillis(endTime, "yyyy.MM.dd")
        }"

        binding.llTime.setOnSafeClickListener {
            // The dialog callback stores the new bounds, refreshes the label and re-enables
            // paging, then requests a fresh first page for that range.
            DateRangeSelectDialog(startTime, endTime) { newStart, newEnd ->
                startTime = newStart
                endTime = newEnd
                binding.timeText.text = "${DateUtils.formatMillis(newStart, "yyyy.MM.dd")}-${
                    DateUtils.formatMillis(newEnd, "yyyy.MM.dd")
                }"
                canLoadMore = true
                viewModel.loadData(true, newStart, newEnd)
            }.showIfNotAdded(supportFragmentManager)
        }
        binding.llAdd.setOnSafeClickListener {
            // Marks the list for a reset when the user comes back, so onResume shows the default
            // week with the new record.
            needsReload = true
            PressureAddActivity.start(
                it.context,
                PressureAddActivity.Companion.FromType.HISTORY
            )
            // The add-click event is reported only while the empty state is showing.
            if (binding.flEmpty.isVisible) {
                EventReport.reportOnce("BP_HistroryPage_Add_Click")
            }
        }
    }

    // 滚动停止后，为可见且未展示过的广告位加载原生广告
    fun checkShowAdFromScroll(
        scrollView: View,
    ) {
        // getHitRect fills rect with the list's bounds. getLocalVisibleRect then overwrites rect
        // and returns false when no part of the list is on screen, which ends the check early. The
        // same rect is reused for every row checked below.
        val rect = Rect()
        scrollView.getHitRect(rect)
        if (!binding.rvPressureHistory.getLocalVisibleRect(rect)) {
            return
        }
        val layoutManager = binding.rvPressureHistory.layoutManager
        // Only rows with a non-null nativeType are ad slots. The index into the adapter data is
        // used as the layout position when looking up views.
        pressureHistoryAdapter.data.forEachIndexed { index: Int, item: PressureHistoryViewModel.MultiItem ->
            if (item.nativeType == null) {
                return@forEachIndexed
            }
            val itemView = layoutManager?.findViewByPosition(index)
            if (itemView != null && itemView.getLocalVisibleRect(rect)) {
                // A tag of true marks a row view whose ad has already been requested. The tag is
                // set back to false once the row is laid out but no longer visible, so scrolling
                // back to it requests the ad again.
                if (itemView.tag != true) {
                    val holder =
                        binding.rvPressureHistory.findViewHolderForLayoutPosition(index) as BaseViewHolder
                    val placeHolderAd = holder.getView<View>(R.id.placeholderAd)
                    // An ad is requested only when a native ad is ready or the placeholder is
                    // still showing. Otherwise the row stays untagged and is checked again on the
                    // next idle scroll.
                    if (AdControl.isAdReady(ADType.NATIVE) || placeHolderAd.visibility == View.VISIBLE) {
                        itemView.tag = true
                        val topM = DisplayUtil.dpToPx(8f)
                        holder.itemView.let { itemView ->
                            val layParams =
                                itemView.layoutParams as ViewGroup.MarginLayoutParams
                            layParams.topMargin = topM
                            itemView.layoutParams = layParams
                        }
                        holder.getView<ViewGroup>(R.id.rl_ad).let {
                            // The native layout is found by matching the enum ordinal to the
                            // holder's view type. For example, view type 2 picks the NativeType
                            // whose ordinal is 2.
                            val nativeType =
                                NativeType.values().filter { type -> type.ordinal == holder.itemViewType }.first()
                            // The placement name carries the record's position. The lambda
                            // argument hides the row's first child.
                            AdControl.showNative(
                                it,
                                nativeType,
                                "BP_HistoryRecord_${item.position}",
                                {
                                    (holder.itemView as ViewGroup).getChildAt(0).isVisible = false
                                },
                                object : SimpleAdShowCallBack() {
                                    // On dismissal, the row's vertical padding is cleared and its
                                    // first child is shown again.
                                    override fun onAdDismissed() {
                                        holder.itemView.apply {
                                            setPadding(
                                                this.paddingLeft,
                                                0,
                                                this.paddingRight,
                                                0
                                            )
                                        }
                                        (holder.itemView as ViewGroup).getChildAt(0).isVisible = true
                                    }

                                    override fun onAdClosed(
                                        platform: Platform,
                                        adId: String,
                                        price: Double,
                                        isPreloadEnd: Boolean,
                                        adType: ADType?
                                    ) {
                                        super.onAdClosed(
                                            platform,
                                            adId,
                                            price,
                                            isPreloadEnd,
                                            adType
                                        )
                                        // Once the ad is closed the placeholder is hidden. After
                                        // that, later checks of this slot depend only on
                                        // AdControl.isAdReady.
                                        holder.getView<View>(R.id.placeholderAd).isVisible =
                                            false

                                    }
                                }
                            )
                        }
                    }
                }
            } else {
                itemView?.tag = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume, including the first one after initView, turns paging back on and reloads
        // the first page. The stored range is kept unless needsReload was set.
        canLoadMore = true
        if (needsReload) {
            startTime =
                DateUtils.getStartOfDayTime(System.currentTimeMillis()) - TimeUnit.DAYS.toMillis(7)
            endTime = DateUtils.getEndOfDayLong(System.currentTimeMillis())
            binding.timeText.text = "${DateUtils.formatMillis(startTime, "yyyy.MM.dd")}-${
                DateUtils.formatMillis(endTime, "yyyy.MM.dd")
            }"
            needsReload = false
        }
        viewModel.loadData(true, startTime, endTime)
    }

    companion object {
        /**
         * The from extra ends up in the page-show event in initView, which falls back to an empty
         * string when it is missing.
         */
        fun start(activity: Context, from: String) {
            val intent = Intent(activity, PressureHistoryActivity::class.java).apply {
                putExtra("from", from)
            }
            activity.startActivity(intent)
        }
    }
}
