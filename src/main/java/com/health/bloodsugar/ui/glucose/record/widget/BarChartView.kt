/*
 * Draws a horizontally scrolling blood glucose bar chart with five axis labels and a tooltip
 * bubble. setData converts readings to display units, widens a narrow value range and writes the
 * labels. After layout it hands the bars, the list size and the range to the inner adapter. The
 * adapter sets each bar's width, places its line by a top margin in proportion to its value and
 * colors it. A tap fills the bubble and anchors it to the list's left or right edge, offset by
 * itemWidth and the accumulated scrollOffset; scrolling hides it again.
 */
package com.health.bloodsugar.ui.glucose.record.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.health.bloodsugar.data.BloodGlucoseData
import com.health.bloodsugar.databinding.LayoutBarChartGlucoseBinding
import com.health.bloodsugar.utils.DateFormatUtil
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.logDebug
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.vDelay
import kotlin.math.abs

class BarChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Callback that receives the tapped bar and its adapter position.
     */
    interface OnBarClick {
        fun onItemClick(barData: BarData, position: Int)
    }

    /**
     * Inflated with this view as parent and attached at once, so the chart children exist from
     * construction.
     */
    val binding = LayoutBarChartGlucoseBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Sum of horizontal scroll deltas since the last setData, used to turn an item position into
     * an on-screen offset.
     */
    private var scrollOffset = 0
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The bubble's margins were worked out for the offset at tap time, so any scroll hides
            // it.
            binding.windowHint.isVisible = false
            scrollOffset += dx
        }
    }

    /**
     * Inside apply, barDataList, itemWidth, viewWidth and viewHeight resolve to this adapter's
     * properties, which submitList and onBindViewHolder fill in.
     */
    private val barAdapter by lazy {
        BarAdapter().apply {
            itemClickListener = object : OnBarClick {
                override fun onItemClick(barData: BarData, position: Int) {
                    // Only bars with a positive value show the bubble, but the date and value text
                    // are written either way.
                    binding.windowHint.isVisible = barData.value > 0f
                    binding.dateText.text = DateFormatUtil.formatDateHourMinute(barData.addTime)
                    binding.glucoseText.text = barData.value.toString()
                    if (barData.value > 0f) {
                        binding.statusText.text =
                            resources.getString(
                                BloodGlucoseData.getLevel(
                                    BloodGlucoseData.toStandardValue(barData.value), barData.status
                                ).titleRes
                            )
                    } else {
                        binding.statusText.text = ""
                    }
                    // pos is 1-based; with 10 bars, position 4 gives pos 5, which is at most 5, so
                    // it anchors left, and position 5 gives pos 6, so it anchors right.
                    val pos = position + 1
                    //翻转图标，使气泡显示在屏幕内
                    val left = pos <= (barDataList?.size ?: 0) / 2
                    binding.leftIcon.isVisible = left
                    binding.rightIcon.isVisible = !left
                    //调整图标位置，对准每个item的中心位置，在ConstrainLayout中可采用两个约束实现
                    val clParent = findViewById<ConstraintLayout>(R.id.cl_parent)
                    val set = ConstraintSet()
                    set.clone(clParent)
                    set.clear(R.id.view_window_hint, ConstraintSet.START)
                    set.clear(R.id.view_window_hint, ConstraintSet.END)
                    if (left) {
                        set.connect(
                            R.id.view_window_hint,
                            ConstraintSet.START,
                            R.id.rv_bar,
                            ConstraintSet.START
                        )
                    } else {
                        set.connect(
                            R.id.view_window_hint,
                            ConstraintSet.END,
                            R.id.rv_bar,
                            ConstraintSet.END
                        )
                    }
                    set.applyTo(clParent)
                    val lp = binding.windowHint.layoutParams as LayoutParams
                    if (left) {
                        //itemView是itemLayout的root，有padding导致实际左右位置偏移，需要修正2dp
                        val correctW = (itemWidth - ConvertUtils.dp2px(6f)) / 2
                        // With itemWidth 90 and ConvertUtils.dp2px(6f) at 18, correctW is 36, so
                        // position 2 (pos 3) gives 270 - 36 - ConvertUtils.dp2px(2f) - scrollOffset.
                        lp.marginStart = pos * itemWidth - correctW - ConvertUtils.dp2px(2f) - scrollOffset
                    } else {
                        val correctW = (itemWidth - ConvertUtils.dp2px(6f)) / 2
                        // With viewWidth 720, itemWidth 90, position 5, scrollOffset 0 and
                        // correctW 36, marginEnd is 720 - 450 - 36 = 234.
                        lp.marginEnd = viewWidth - (position * itemWidth - scrollOffset) - correctW
                    }
                    binding.windowHint.layoutParams = lp
                    //传递窗口弹出事件，当点击低于水平线时需要正确坐标以免超出屏幕
                    val viewHolder =
                        binding.barList.layoutManager?.findViewByPosition(position)?.run {
                            val target = findViewById<View>(R.id.view_line)
                            target?.height ?: 0
                        } ?: 0
                    // Waits for the pre-draw pass so the bubble's height reflects its new text and
                    // visibility.
                    binding.windowHint.doOnPreDraw {
                        val trans = viewHolder + ConvertUtils.dp2px(17f) - binding.windowHint.height / 2
                        logDebug("trans=================${viewHeight}====${trans}")
                        val t =
                            if (trans < 0) 0 else if ((viewHeight - (trans)) < binding.windowHint.height) viewHeight - binding.windowHint.height else trans
                        binding.windowHint.animate().translationY(-t.toFloat())
                    }
                    // Passes vDelay a block that hides the bubble.
                    binding.windowHint.vDelay { binding.windowHint.isVisible = false }
                }
            }
        }
    }

    /**
     * Lets the owner detach the scroll listener from the bar list.
     */
    fun removeOnScrollListener() = binding.barList.removeOnScrollListener(scrollListener)

    fun setData(barChartData: BarChartData) {
        // Converts in place, so the caller's object holds display values afterwards.
        barChartData.leftMaxValue = BloodGlucoseData.toDisplayValue(barChartData.leftMaxValue)
        barChartData.leftMinValue = BloodGlucoseData.toDisplayValue(barChartData.leftMinValue)
        barChartData.barDataList.forEach {
            it.value = BloodGlucoseData.toDisplayValue(it.value)
        }
        //修正偏差值，如最大值和最小值间隔太小，增大最大值或降低最小值
        val unit = 50
        // For example, max 120 and min 100 differ by 20, so max becomes 170; the gap is now 70 and
        // min stays 100.
        if (abs(barChartData.leftMaxValue - barChartData.leftMinValue) < unit) {
            barChartData.leftMaxValue =
                Math.min(1000f + 17 * 1000, barChartData.leftMaxValue + unit)
            if (abs(barChartData.leftMaxValue - barChartData.leftMinValue) < unit) {
                barChartData.leftMinValue =
                    Math.max(10f, barChartData.leftMinValue - unit)
            }
        }
        //左侧数值显示，分成4份展示
        val vGap = ((barChartData.leftMaxValue - barChartData.leftMinValue) / 4).toInt()
        binding.leftValue1.text = barChartData.leftMaxValue.toInt().toString()
        binding.leftValue2.text = (barChartData.leftMinValue + vGap * 3).toInt().toString()
        binding.leftValue3.text = (barChartData.leftMinValue + vGap * 2).toInt().toString()
        binding.leftValue4.text = (barChartData.leftMinValue + vGap * 1).toInt().toString()
        binding.leftValue5.text = (barChartData.leftMinValue + vGap * 0).toInt().toString()
        binding.barList.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = barAdapter
            val scrollListener = scrollListener
            // Removing before adding keeps one registration across repeated setData calls.
            removeOnScrollListener(scrollListener)
            addOnScrollListener(scrollListener)
            // The reset assumes the list starts unscrolled for the new data.
            scrollOffset = 0
            doOnLayout {
                // Fill mode applies when the width exceeds 8 bars of ConvertUtils.dp2px(30f) by more than
                // ConvertUtils.dp2px(20f); binding then sizes each bar to width / 8.
                val fillWidth = width - ConvertUtils.dp2px(30f) * 8 > ConvertUtils.dp2px(20f)
                barAdapter.run {
                    // width and height are read once the list has been laid out.
                    submitList(
                        barChartData.barDataList, width, height,
                        barChartData.leftMaxValue.toInt(), barChartData.leftMinValue.toInt(), fillWidth
                    )
                }
            }
        }
    }

    /**
     * Keeps the bar list together with the range and list size that bar placement depends on;
     * being inner, it shares the chart's context.
     */
    inner class BarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var itemClickListener: OnBarClick? = null
        var barDataList: List<BarData>? = null
        private var maxValue = 0
        private var minValue = 0
        var viewWidth = 0
        var viewHeight = 0
        private var fillWidth = false
        /**
         * Starts at 30dp; in fill mode binding replaces it with viewWidth / 8, and the click
         * handler uses whichever value was set last.
         */
        var itemWidth = ConvertUtils.dp2px(30f)

        fun submitList(
            barDataList: List<BarData>,
            width: Int,
            height: Int,
            maxV: Int,
            minV: Int,
            fill: Boolean
        ) {
            this.barDataList = barDataList
            maxValue = maxV
            minValue = minV
            viewWidth = width
            viewHeight = height
            fillWidth = fill
            // Rebinds every item, since the size and range affect all bars.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return BarHolder(
                LayoutInflater.from(context).inflate(R.layout.item_bar_glucose, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return barDataList?.size ?: 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val barHolder = holder as BarHolder
            if (fillWidth) {
                // For example, a 720-pixel list gives bars 90 pixels wide, so eight fill the
                // width.
                itemWidth = viewWidth / 8
                holder.itemView.layoutParams.width = itemWidth
            }
            val barData = barDataList?.get(position)
            if (barData != null) {
                barHolder.dateText.text = DateUtils.formatMillis(barData.addTime, "MM-dd")
                // Captures the bound position for the click callback.
                barHolder.itemView.setOnClickListener {
                    itemClickListener?.onItemClick(barData, position)
                }
                // Padding bars keep their date label, but their line is transparent.
                if (barData.isPadding) {
                    barHolder.lineView.setBackgroundResource(R.color.transparent)
                } else {
                    //修正当时间的提示箭头位置，要比line的位置高17dp
                    var lp = barHolder.lineView.layoutParams as ViewGroup.MarginLayoutParams
                    val h = viewHeight - ConvertUtils.dp2px(17f)
                    // With h 300, minValue 100, maxValue 170 and a value of 135, the fraction is
                    // 0.5, so topMargin is 150; the value is a float, which keeps the fraction
                    // from truncating.
                    val top = h - (h * ((barData.value - minValue) / (maxValue - minValue))).toInt()
                    lp.topMargin = top
                    barHolder.lineView.layoutParams = lp
                    // The color comes from the value in standard units and the bar's status code.
                    val uiStatus = barData.status.code
                    val status =
                        BloodGlucoseData.toStandardValue(barData.value).run {
                            BloodGlucoseData.getBackgroundRes(this, uiStatus)
                        }
                    barHolder.lineView.setBackgroundResource(status)
                }
            }
        }
    }

    /**
     * Looks up each item's views once; the non-null assertions throw if the layout lacks these
     * ids.
     */
    inner class BarHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView = view
        val dateText = view.findViewById<TextView>(R.id.tv_date)!!
        val lineView = view.findViewById<View>(R.id.view_line)!!
        val lineBottomView = view.findViewById<View>(R.id.view_line_bottom)!!
    }
}
