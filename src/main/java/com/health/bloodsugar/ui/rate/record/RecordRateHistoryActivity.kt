/*
 * Lists heart-rate records for a chosen date range, which starts as the last seven days up to now.
 * onResume and the date-range dialog both call viewModel.loadHistory. createObserver collects
 * barChartData and pushes each list into the adapter, and it switches the empty view on or off.
 * RecordRateAdapter binds each MultiItem's barData to a row and styles the row by its position,
 * rounding the corners of the first and last rows. The add button opens HeartRateActivity, and the
 * list reloads when the user comes back because onResume fires.
 */
package com.health.bloodsugar.ui.rate.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.databinding.ActivityRecordRateHistoryBinding
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.dialog.DateRangeSelectDialog
import com.health.bloodsugar.ui.rate.HeartRateActivity
import com.health.bloodsugar.ui.rate.record.widget.MultiItem
import com.health.bloodsugar.utils.DateFormatUtil
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

/**
 * Description: 心率历史记录
 */
class RecordRateHistoryActivity : BaseActivity<RecordRateViewModel>() {

    lateinit var binding: ActivityRecordRateHistoryBinding
    /**
     * Both bounds are read at construction, so the default range spans seven days ending at
     * creation time. Each pick from the date dialog replaces them.
     */
    private var startTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)
    private var endTime = System.currentTimeMillis()

    /**
     * Built on first access in initView, which needs binding to be inflated already. It appends a
     * 120dp blank footer so the last row can scroll clear of the bottom controls.
     */
    private val adapter by lazy {
        RecordRateAdapter().apply {
            val spaceView = View(this@RecordRateHistoryActivity)
            spaceView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(120.0f))
            addFooterView(spaceView, -1, 1)
            bindRecyclerView(binding.recyclerView)
            setOnItemChildClickListener(ItemChildClickListener(this, this@RecordRateHistoryActivity))
        }
    }

    override fun createObserver() {
        super.createObserver()
        // The collector lives for the whole lifecycleScope. withStarted holds each update until
        // the activity is at least STARTED, so an emission while stopped is applied on return.
        lifecycleScope.launch {
            viewModel.barChartData.collect {
                withStarted {
                    adapter.setList(it)
                    binding.emptyView.visibility = if (it.isEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    // The no-data event is logged on every empty emission, including each reload
                    // from onResume.
                    if (it.isEmpty()) {
                        EventReport.logEvent("HR_HistroryPage_NoData_Show")
                    }
                }
            }
        }
    }

    override fun createContentView(): View {
        binding = ActivityRecordRateHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerActivity() = true

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra is reported as an empty string.
        val from = intent.getStringExtra("from") ?: ""
        EventReport.logEventWithParams("HR_HistroryPage_Show", Pair("From", from))

        val toolbar = binding.toolbar
        NewBarUtils.fitSystemBarWithMarginDefault(toolbar)
        toolbar.setNavigationOnClickListener { finish() }

        binding.recyclerView.adapter = adapter

        val startDate = DateUtils.formatMillis(startTime, "yyyy.MM.dd")
        val endDate = DateUtils.formatMillis(endTime, "yyyy.MM.dd")
        binding.timeText.text = "$startDate-$endDate"

        binding.timeLayout.onClick {
            // The callback updates both bounds, redraws the label in the same
            // yyyy.MM.dd-yyyy.MM.dd form, and reloads history. The new range is also used by later
            // onResume reloads.
            DateRangeSelectDialog(startTime, endTime) { start, end ->
                startTime = start
                endTime = end

                val startDate = DateUtils.formatMillis(startTime, "yyyy.MM.dd")
                val endDate = DateUtils.formatMillis(endTime, "yyyy.MM.dd")
                binding.timeText.text = "$startDate-$endDate"

                viewModel.loadHistory(startTime, endTime)
            }.showIfNotAdded(supportFragmentManager)
        }

        binding.addLayout.onClick {
            EventReport.logEvent("HR_HistroryPage_Add_Click")
            HeartRateActivity.start(this, true, HeartRateActivity.Companion.Source.History)
        }

        binding.recyclerView.setOnScrollChangeListener(RateHistoryScrollListener())
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up records added in HeartRateActivity after returning.
        viewModel.loadHistory(startTime, endTime)
    }

    class RecordRateAdapter : BaseDataAdapter<MultiItem>() {
        init {
            addChildClickViewIds(R.id.item_root)
            val type = BaseDataAdapter.DataType.DATA
            // Rows of view type 500 inflate item_rate_history, and taps on item_root reach the
            // child click listener.
            addItemType(500, R.layout.item_rate_history)
        }

        /**
         * For example, an item whose position is 3 logs "HR_HistoryRecord_3".
         */
        override fun getEventName(item: MultiItem) = "HR_HistoryRecord_${item.position}"

        override fun convert(holder: BaseViewHolder, item: MultiItem) {
            super.convert(holder, item)
            // Items without barData keep only what the base convert binds.
            val barData = item.barData ?: return
            val statusResult = barData.statusResult

            holder.setBackgroundResource(R.id.view_left_line, statusResult.bgRes)
            holder.setText(
                R.id.tv_date,
                DateFormatUtil.formatMonthDayTime(barData.addTime) + "," + context.getString(barData.status.nameRes)
            )
            holder.setText(R.id.tv_bpm, "${barData.bpm}")
            holder.setText(R.id.tv_level, statusResult.levelText)

            // Styling applies only while the left line is hidden. The last row gets rounded bottom
            // corners and middle rows a flat c1 color. The first row gets rounded top corners only
            // if it is not also last, so in a one-item list it takes the bottom rounding.
            if (holder.getView<View>(R.id.view_left_line).visibility != View.VISIBLE) {
                holder.setTextColor(R.id.tv_level, statusResult.textColor)
                when {
                    item == data.last() -> {
                        holder.itemView.setBackgroundResource(R.drawable.bg_bottom_radius14_c1)
                    }

                    getItemPosition(item) != 0 -> {
                        holder.itemView.setBackgroundColor(context.getColor(R.color.c1))
                    }

                    else -> {
                        holder.itemView.setBackgroundResource(R.drawable.bg_top_radius14_c1)
                    }
                }
            }

            // The divider is hidden under the last row only. Any exception thrown here is
            // swallowed, so the row still binds.
            try {
                if (item == data.last()) {
                    holder.setVisible(R.id.view_bottom_line, false)
                } else {
                    holder.setVisible(R.id.view_bottom_line, true)
                }
            } catch (ex: Exception) {

            }
        }
    }

    companion object {
        /**
         * The from value is read back in initView and sent with the page-show event.
         */
        fun start(context: Context, from: String) {
            val intent = Intent(context, RecordRateHistoryActivity::class.java)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }
}
