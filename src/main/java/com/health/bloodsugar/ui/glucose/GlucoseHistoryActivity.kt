/*
 * Shows glucose records for a chosen date range in a paged list, and fills ad rows in that list as
 * they scroll into view. Range changes, the add button and onResume set startTime and endTime and
 * call viewModel.loadData with a refresh flag. createObserver collects three view-model flows that
 * replace the list, append a page, or set canLoadMore. The scroll listener asks for the next page
 * only when the list stops at its bottom and canLoadMore is true. checkShowAdFromScroll uses each
 * row's view tag so an ad is not shown again while its row stays on screen.
 */
package com.health.bloodsugar.ui.glucose

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.databinding.ActivityGlucoseHistoryBinding
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.bmi.BmiScrollChangeListener
import com.health.bloodsugar.ui.dialog.DateRangeSelectDialog
import com.health.bloodsugar.ui.glucose.viewmodel.GlucoseHistoryViewModel
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.DisplayUtil
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class GlucoseHistoryActivity : BaseActivity<GlucoseHistoryViewModel>() {

    lateinit var binding: ActivityGlucoseHistoryBinding

    companion object {
        fun start(activity: Context) {
            activity.startActivity(
                Intent(
                    activity, GlucoseHistoryActivity::class.java
                )
            )
        }
    }

    /**
     * Gates paging: set from viewModel.emptyState, and reset to true whenever the range changes or
     * the screen resumes, so a new range can always page again.
     */
    private var canLoadMore: Boolean = true
    /**
     * Default range starts at the start of today minus 7 days, so together with endTime it covers
     * eight calendar days ending today.
     */
    private var startTime = DateUtils.getStartOfDayTime(System.currentTimeMillis()) - TimeUnit.DAYS.toMillis(7)
    private var endTime = DateUtils.getEndOfDayLong(System.currentTimeMillis())
    /**
     * Built lazily on first use, with a blank 120 dp footer so the last record can scroll up from
     * the bottom edge; the click listener gets both this activity and the adapter.
     */
    private val glucoseHistoryAdapter: GlucoseHistoryAdapter by lazy {
        GlucoseHistoryAdapter().apply {
            addFooterView(View(this@GlucoseHistoryActivity).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(120F)
                )
            }, -1, LinearLayout.VERTICAL)
            setOnItemClickListener(GlucoseHistoryItemClickListener(this@GlucoseHistoryActivity, this))
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Each collector runs in its own child coroutine because collect suspends until the flow
        // ends. withStarted holds the UI work until the lifecycle is at least STARTED.
        lifecycleScope.launch {
            launch {
                viewModel.refreshPages.collect { data ->
                    withStarted {
                        // A null or empty refresh hides the list and shows the empty view without
                        // clearing the adapter; otherwise setList replaces all rows.
                        if (data.isNullOrEmpty()) {
                            EventReport.reportEvent("BS_HistoryPage_NoData_Show")
                            binding.emptyContainer.visibility = View.VISIBLE
                            binding.historyList.visibility = View.GONE
                        } else {
                            binding.emptyContainer.visibility = View.GONE
                            binding.historyList.visibility = View.VISIBLE
                            glucoseHistoryAdapter.setList(data)
                        }
                    }
                }
            }
            launch {
                viewModel.loadMorePages.collect { data ->
                    withStarted {
                        // A load-more page is appended after the rows already shown.
                        glucoseHistoryAdapter.addData(data)
                    }
                }
            }
            launch {
                viewModel.emptyState.collect { data ->
                    withStarted {
                        // The emitted value becomes canLoadMore unchanged, so it decides whether
                        // the next bottom-of-list scroll triggers a load.
                        canLoadMore = data
                    }
                }
            }

        }
    }

    override fun createContentView(): View {
        binding = ActivityGlucoseHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerActivity(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMarginDefault(binding.topLayout)
        EventReport.reportEvent("BS_HistoryPage_Show")
        binding.backImage.onClick { finish() }
        val layoutManager = LinearLayoutManager(this)
        binding.historyList.layoutManager = layoutManager
        binding.historyList.adapter = glucoseHistoryAdapter

        binding.historyList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Loads only once scrolling has settled and the list cannot move further down
                // (direction 1), so one fling to the bottom gives one request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(
                        1
                    )
                ) {
                    if (canLoadMore) viewModel.loadData(false, startTime, endTime)
                }
            }
        })


        // Label uses the same pattern for both ends, joined by a hyphen.
        binding.timeText.text =
            "${DateUtils.formatMillis(startTime, "yyyy.MM.dd")}-${
                DateUtils.formatMillis(
                    endTime, "yyyy.MM.dd"
                )
            }"
        binding.timeLayout.onClick {
            // On confirmation the new range replaces the old one, the label is redrawn, paging is
            // re-enabled and the list is reloaded from its first page (refresh = true).
            DateRangeSelectDialog(startTime, endTime) { startTimeNow, endTimeNow ->
                startTime = startTimeNow
                endTime = endTimeNow
                binding.timeText.text =
                    "${DateUtils.formatMillis(startTime, "yyyy.MM.dd")}-${
                        DateUtils.formatMillis(
                            endTime, "yyyy.MM.dd"
                        )
                    }"
                canLoadMore = true
                viewModel.loadData(true, startTime, endTime)
            }.showIfNotAdded(supportFragmentManager)
        }

        binding.addLayout.onClick {
            // Read in onResume when this screen comes back, to switch to a 30-day range.
            fromAdd = true
            GlucoseAddActivity.start(
                it.context,
                GlucoseAddActivity.Companion.DealType.ADD,
                GlucoseAddActivity.Companion.FromType.HISTORY
            )
            // The add click is reported only while the empty view is showing.
            if (binding.emptyContainer.visibility == View.VISIBLE) {
                EventReport.reportEvent("BS_HistoryPage_Add_Click")
            }
        }

        // 滚动展示广告
        binding.historyList.setOnScrollChangeListener(BmiScrollChangeListener(this, 2))
    }

    // 滚动到广告位展示广告
    fun checkShowAdFromScroll(scrollView: View) {
        // The scrolled view's hit rect is passed to getLocalVisibleRect, which overwrites it; the
        // list must be at least partly visible before any row is checked.
        val rect = Rect()
        scrollView.getHitRect(rect)
        val isVisible = binding.historyList.getLocalVisibleRect(rect)
        if (isVisible) {
            val layoutManager = binding.historyList.layoutManager
            for ((position, item) in glucoseHistoryAdapter.data.withIndex()) {
                // Only rows whose item carries a nativeType are ad slots; every other row is
                // skipped.
                if (item.nativeType != null) {
                    val view = layoutManager?.findViewByPosition(position)
                    if (view?.getLocalVisibleRect(rect) == true) {
                        // A true tag means this row's ad was already requested while visible; the
                        // else branch clears it when the row is not visible, so scrolling back
                        // shows an ad again.
                        if (view.tag != true) {
                            // The cast assumes a bound view holder exists at this position, which
                            // holds because its view was just found by the layout manager.
                            val vh =
                                binding.historyList.findViewHolderForLayoutPosition(position) as BaseViewHolder
                            val placeholderAd =
                                vh.getView<View>(R.id.placeholderAd)
                            // Goes ahead if a native ad is ready, or if the placeholder is still
                            // showing, so a slot whose placeholder is up gets a show attempt even
                            // without a ready ad.
                            if (AdControl.isAdReady(ADType.NATIVE) || (placeholderAd != null && placeholderAd.visibility == View.VISIBLE)) {
                                view.tag = true
                                // 设置顶部间距
                                val topMargin = DisplayUtil.dpToPx(8F)
                                val layoutParams =
                                    vh.itemView.layoutParams as ViewGroup.MarginLayoutParams
                                layoutParams.topMargin = topMargin
                                vh.itemView.layoutParams = layoutParams

                                var adParent = vh.getView<ViewGroup>(R.id.rl_ad)
                                // The native layout is the NativeType whose ordinal equals the
                                // row's view type; first() throws if none matches. The placement
                                // name ends with the item's position, and the lambda hides the
                                // row's first child.
                                AdControl.showNative(
                                    adParent,
                                    NativeType.values()
                                        .filter { nativeType -> nativeType.ordinal == vh.itemViewType }
                                        .first(),
                                    "BS_HistoryRecord_" + item.position,
                                    {
                                        (vh.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
                                    }, object : SimpleAdShowCallBack() {
                                    // On dismissal the vertical padding is cleared and the first
                                    // child shown again, undoing the change made by the lambda
                                    // above.
                                    override fun onAdDismissed() {
                                        // 清除 padding
                                        vh.itemView.setPadding(
                                            vh.itemView.paddingLeft,
                                            0,
                                            vh.itemView.paddingRight,
                                            0
                                        )
                                        (vh.itemView as ViewGroup).getChildAt(0).visibility = View.VISIBLE
                                    }

                                    // After the default handling, the placeholder is hidden so
                                    // this slot no longer passes the placeholder check.
                                    override fun onAdClosed(
                                        platform: Platform,
                                        adId: String,
                                        revenue: Double,
                                        isLoadSuccess: Boolean,
                                        adType: ADType?,
                                    ) {
                                        super.onAdClosed(
                                            platform, adId, revenue, isLoadSuccess, adType
                                        )
                                        // 隐藏占位视图
                                        vh.getView<View>(R.id.placeholderAd).visibility = View.GONE
                                    }
                                })
                            }
                        }
                    } else {
                        view?.tag = false
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Set only by the add button and cleared after onResume uses it.
     */
    private var fromAdd = false
    override fun onResume() {
        super.onResume()
        // Paging is re-enabled on every resume because the refresh below starts again from the
        // first page.
        canLoadMore = true
        if (fromAdd) {
            // Start of today minus 29 days, so the range after adding covers 30 calendar days
            // ending today.
            startTime =
                DateUtils.getStartOfDayTime(System.currentTimeMillis()) - TimeUnit.DAYS.toMillis(29)
            endTime = DateUtils.getEndOfDayLong(System.currentTimeMillis())
            binding.timeText.text = "${DateUtils.formatMillis(startTime, "yyyy.MM.dd")}-${
                DateUtils.formatMillis(endTime, "yyyy.MM.dd")
            }"
            fromAdd = false
        }
        // Every resume reloads from the first page, so records changed on other screens appear
        // when the user returns.
        viewModel.loadData(true, startTime, endTime)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }
}
