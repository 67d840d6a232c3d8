/*
 * Draws blood pressure readings as a horizontally scrolling bar chart with a tap-to-show detail
 * window. setData widens and labels the left value axis, then waits for the list to be laid out
 * before handing the data, list size and fit mode to the inner adapter. The adapter draws each bar
 * from diastolic to systolic by setting its top and bottom margins against that axis, and colours
 * it by pressure level. Tapping a bar fills the hint window and pins it to the left or right edge
 * of the list, shifted by the scroll distance that the scroll listener adds up; any scroll hides
 * the hint again.
 */
package com.health.bloodsugar.ui.pressure.record.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.health.bloodsugar.data.PressureData
import com.health.bloodsugar.databinding.LayoutBarChartBinding
import com.health.bloodsugar.utils.DateFormatUtil
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.setOnClick
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class BarChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = LayoutBarChartBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Running sum of horizontal scroll dx since the last setData, subtracted when placing the hint
     * so it sits over the tapped bar's on-screen position.
     */
    private var scrollOffset = 0

    fun setData(data: BarChartData) {
        var maxValue = data.leftMaxValue
        var minValue = data.leftMinValue
        // Keep the value axis at least 50 units tall
        if (abs(maxValue - minValue) < 50) {
            // Example: max 120 and min 100 give a gap of 20, so max becomes 170. With max 290 and
            // min 280, max is capped at 300, the gap is still 20, so min drops to 230.
            maxValue = min(300, maxValue + 50)
            // Written back into data because the adapter scales bars from these same fields.
            data.leftMaxValue = maxValue
            if (abs(maxValue - minValue) < 50) {
                minValue = max(10, minValue - 50)
                data.leftMinValue = minValue
            }
        }
        // The step is truncated, so only the top and bottom labels are exact: a range of 100–170
        // gives step 17 and labels 170, 151, 134, 117, 100.
        val step = ((maxValue - minValue) / 4.0).toInt()
        binding.leftValue1.text = "$maxValue"
        binding.leftValue2.text = "${minValue + step * 3}"
        binding.leftValue3.text = "${minValue + step * 2}"
        binding.leftValue4.text = "${minValue + step}"
        binding.leftValue5.text = "$minValue"

        binding.barList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.barList.adapter = barAdapter
        // Removing first stops repeated setData calls from registering the same listener twice,
        // which would double each dx.
        binding.barList.removeOnScrollListener(onScrollListener)
        binding.barList.addOnScrollListener(onScrollListener)
        scrollOffset = 0
        // The width is read once the list has been laid out.
        binding.barList.doOnLayout {
            val max = binding.barList.width
            val min = ConvertUtils.dp2px(20f)
            // Stretch the bars to fill the width when 8 default-width bars leave enough room
            val fitToWidth = max - ConvertUtils.dp2px(30f) * 8 > min
            barAdapter.set(
                barChartData = data,
                containerHeight = binding.barList.height,
                fitToWidth = fitToWidth,
                containerWidth = binding.barList.width,
            )
        }

    }

    var onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            binding.windowHint.visibility = View.GONE
            scrollOffset += dx
        }
    }
    /**
     * Lazy, so the adapter and its click handler are built on first use in setData.
     */
    private val barAdapter by lazy {
        BarAdapter().apply {
            listener = object : OnBarClick {
                override fun onClick(bar: BarData, position: Int) {
                    binding.windowHint.visibility = View.VISIBLE
                    binding.dateText.text = DateFormatUtil.formatDateHourMinute(bar.addTime)
                    binding.systolicText.text = "${bar.systolic}"
                    binding.diastolicText.text = "${bar.diastole}"
                    // One-based index, used for the half test and the left-side margin.
                    val bindingPosition = position + 1

                    // With 8 bars, positions 0–3 anchor the hint to the left and 4–7 to the right.
                    val toLeft = bindingPosition <= (barDataList?.size ?: 0) / 2
                    binding.leftIcon.visibility =
                        if (toLeft) VISIBLE else GONE
                    binding.rightIcon.visibility =
                        if (toLeft) GONE else VISIBLE

                    // Clearing both horizontal constraints before connecting one keeps only a
                    // single edge pinned, so the margin set below decides the position.
                    val constraintLayout = findViewById<ConstraintLayout>(R.id.cl_parent)!!
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(constraintLayout)
                    constraintSet.clear(R.id.view_window_hint, ConstraintSet.START)
                    constraintSet.clear(R.id.view_window_hint, ConstraintSet.END)
                    if (toLeft) {
                        constraintSet.connect(
                            R.id.view_window_hint, ConstraintSet.START, R.id.rv_bar, ConstraintSet.START
                        )
                    } else {
                        constraintSet.connect(
                            R.id.view_window_hint, ConstraintSet.END, R.id.rv_bar, ConstraintSet.END
                        )
                    }
                    constraintSet.applyTo(constraintLayout)

                    val layoutParams = binding.windowHint.layoutParams as LayoutParams
                    if (toLeft) {
                        // Example: itemWidth 90, 6dp = 18, 2dp = 6, position 0, no scroll: 90 − 36
                        // − 6 − 0 = 48 px from the list's start.
                        layoutParams.marginStart =
                            bindingPosition * (itemWidth) - (itemWidth - ConvertUtils.dp2px(6f)) / 2 - ConvertUtils.dp2px(2f) - scrollOffset
                    } else {
                        // Measured from the list's end, using the bar's zero-based left edge:
                        // containerWidth 720, position 5, itemWidth 90, no scroll gives 720 − 450
                        // − 36 = 234.
                        layoutParams.marginEnd = containerWidth - (position * (itemWidth) - scrollOffset) - (itemWidth - ConvertUtils.dp2px(6f)) / 2
                    }
                    binding.windowHint.layoutParams = layoutParams

                    binding.windowHint.setOnClick {
                        binding.windowHint.visibility = View.GONE
                    }
                }

            }
        }
    }

    class BarHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rowView: View = view
        val dateText: TextView = itemView.findViewById(R.id.tv_date)!!
        val bottomLine: View = itemView.findViewById(R.id.view_line_bottom)!!
        val barView: View = itemView.findViewById(R.id.view_line)!!
    }

    /**
     * Inner, so it can reach the view's context for inflating items.
     */
    inner class BarAdapter : RecyclerView.Adapter<BarHolder>() {
        var barDataList: MutableList<BarData>? = null
        var maxValue = 0
        var minValue = 0
        var fitToWidth = false
        var containerWidth = 0
        var containerHeight = 0
        /**
         * Starts at the same 30dp used for the fit test in setData, and is replaced by
         * containerWidth / 8 only during binding in fit mode; the click handler reads it to place
         * the hint.
         */
        var itemWidth = ConvertUtils.dp2px(30f)
        var listener: OnBarClick? = null
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarHolder {
            val v = LayoutInflater.from(context).inflate(
                R.layout.item_bar, parent, false
            )
            return BarHolder(v)
        }

        override fun getItemCount(): Int {
            return barDataList?.size ?: 0
        }

        fun set(
            barChartData: BarChartData,
            containerWidth: Int,
            containerHeight: Int,
            fitToWidth: Boolean,
        ) {
            barDataList = barChartData.barDataList
            this.maxValue = barChartData.leftMaxValue
            this.minValue = barChartData.leftMinValue
            this.fitToWidth = fitToWidth
            this.containerWidth = containerWidth
            this.containerHeight = containerHeight
            // Every row is rebound, so new widths, scale and colours reach all visible bars.
            notifyDataSetChanged()
        }


        override fun onBindViewHolder(holder: BarHolder, position: Int) {
            if (fitToWidth) {
                // The width is applied before the null check below, so the item is resized even
                // when there is no list to read from.
                itemWidth = containerWidth / 8
                holder.itemView.layoutParams.width = itemWidth
            }
            val data = barDataList?.get(position) ?: return
            holder.dateText.text = DateUtils.formatMillis(data.addTime, "MM-dd")
            holder.itemView.setOnClickListener {
                listener?.onClick(data, position)
            }
            holder.barView.setBackgroundResource(
                if (data.isPadding) {
                    R.color.transparent
                } else {
                    // Drawable height for the value range: the list height minus 19dp.
                    val max = containerHeight - ConvertUtils.dp2px(19f)
                    val mMax = maxValue
                    val mMin = minValue
                    val vMax = data.systolic
                    val vMin = data.diastole
                    val range = (mMax - mMin).toFloat()
                    // Example: axis 100–170, drawable height 600, systolic 135, diastolic 100
                    // gives a top margin of 8dp + 300 and a bottom margin of 0.
                    val topMargin =
                        ConvertUtils.dp2px(8f) + ((mMax - vMax) / range * max.toFloat()).toInt()
                    val bottomMargin =
                        ((vMin - mMin) / range * max.toFloat()).toInt()
                    val layoutParams = holder.barView.layoutParams as LayoutParams
                    layoutParams.topMargin = topMargin
                    layoutParams.bottomMargin = bottomMargin
                    holder.barView.layoutParams = layoutParams

                    // The returned colour resource becomes the bar's background; padding entries
                    // stay transparent and keep their margins unchanged.
                    PressureData.getLevelColorRes(vMax, vMin)
                }
            )
        }
    }

    interface OnBarClick {
        fun onClick(bar: BarData, position: Int)
    }
}
