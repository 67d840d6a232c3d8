/*
 * Draws a horizontally scrolling bar chart of bpm values with five left axis labels, and shows a
 * hint window over a bar when it is tapped. bindData widens a narrow value range, writes the axis
 * labels and wires the list. It then waits for layout before giving the adapter the data, the
 * range and the measured size. The adapter scales each bar's height into that range and forwards
 * taps to the click listener. The click listener places the hint from the tapped position, the bar
 * width and scrollDistance, which the scroll listener accumulates and which bindData resets.
 */
package com.health.bloodsugar.ui.rate.record.widget

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.health.bloodsugar.databinding.LayoutBarChartRateBinding
import com.health.bloodsugar.utils.DateFormatUtil
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.doOnEnd
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class BarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout.
     */
    val binding =
        LayoutBarChartRateBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        const val DEFAULT_SCROLL_OFFSET = 0
    }

    // Horizontal scroll offset of the bar list, used to place the hint window
    private var scrollDistance: Int = 0

    /**
     * Any scroll hides the hint, because its margins were computed from the scrollDistance at tap
     * time and would now be off by dx.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            binding.windowHint.isVisible = false
            scrollDistance += dx
        }
    }

    /**
     * When false, the adapter sets each bar's bottom margins to half a text line plus 8dp; when
     * true it leaves the layout's margins.
     */
    private var bottomMarginEnabled: Boolean = false

    /**
     * Mutates leftMaxValue/leftMinValue of the passed data. Reads rvBar's size once it has been
     * laid out.
     */
    fun bindData(barChartData: BarChartData, enable: Boolean = false) {
        bottomMarginEnabled = enable
        // Widen a too narrow value range so the axis labels stay apart
        if (
            abs(barChartData.leftMaxValue - barChartData.leftMinValue)
            < 50
        ) {
            // Example: max 100, min 80 gives a gap of 20, so max becomes min(220, 150) = 150 and
            // the gap is 70.
            barChartData.leftMaxValue =
                min(
                    220,
                    barChartData.leftMaxValue + 50
                )
            // Only reached when the 220 cap kept the gap under 50: max 200, min 190 gives max 220,
            // then min = max(10, 140) = 140.
            if (
                abs(barChartData.leftMaxValue - barChartData.leftMinValue)
                < 50
            ) {
                barChartData.leftMinValue =
                    max(
                        10,
                        barChartData.leftMinValue - 50
                    )
            }
        }
        val maxValue = barChartData.leftMaxValue
        val minValue = barChartData.leftMinValue
        // The step is a quarter of the range, truncated: max 150, min 80 gives 17, so the labels
        // read 150, 131, 114, 97, 80.
        val value = ((maxValue - minValue) / 4.toDouble()).toInt()

        binding.leftValue1.text = maxValue.toString()
        binding.leftValue2.text = (minValue + value * 3).toString()
        binding.leftValue3.text = (minValue + value * 2).toString()
        binding.leftValue4.text = (minValue + value).toString()
        binding.leftValue5.text = minValue.toString()


        binding.barList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.barList.adapter = barAdapter
        // Removing first keeps repeated bindData calls from registering the listener twice, which
        // would add each dx twice.
        binding.barList.removeOnScrollListener(scrollListener)
        binding.barList.addOnScrollListener(scrollListener)

        // Offsets count from this binding on, so the hint math assumes the list starts unscrolled.
        scrollDistance = 0
        // The size is read once the list has been laid out.
        binding.barList.doOnLayout {
            // Scrollable when the list is more than 20dp wider than eight 30dp bars; the adapter
            // then widens each item to a eighth of the width.
            val barWidth = ConvertUtils.dp2px(30f)
            val cardCountPerScreen = 8
            val scrollable =
                (binding.barList.width - barWidth * cardCountPerScreen) > ConvertUtils.dp2px(
                    20f
                )

            // Fields are set before notifyDataSetChanged so that binding uses the measured width
            // and height.
            barAdapter.apply {
                dataList = barChartData.barDataList
                this.maxValue = maxValue
                this.minValue = minValue
                this.scrollable = scrollable
                viewWidth = binding.barList.width
                viewHeight = binding.barList.height
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Created on first use; the listener reads the adapter's barWidth, viewWidth and dataList
     * through apply.
     */
    private val barAdapter by lazy {
        BarAdapter().apply {
            onBarClickListener = object : OnBarClick {
                override fun onClick(barData: BarData, position: Int) {
                    // Height of the tapped bar's line view, or 0 when that item has no laid-out
                    // view.
                    val height =
                        binding.barList.layoutManager?.findViewByPosition(position)?.findViewById<View>(R.id.view_line)?.height
                            ?: 0
                    binding.windowHint.visibility =
                        if (barData.bpm > 0) View.VISIBLE else View.GONE
                    binding.dateText.text =
                        DateFormatUtil.formatDateHourMinute(barData.addTime)
                    binding.bpmText.text = "${barData.bpm}"
                    binding.statusText.text =
                        if (barData.bpm > 0) "${
                            resources.getString(barData.status.nameRes)
                        }:${
                            resources.getString(
                                barData.statusResult.nameRes
                            )
                        }" else ""
                    // True for the first half of the list: with 7 items, 7 / 2 = 3, so positions 0
                    // to 2 are left and 3 to 6 are right.
                    val isLeft = position + 1 <= ((dataList?.size ?: 0) / 2)
                    binding.leftIcon.isVisible = isLeft
                    binding.rightIcon.isVisible = !isLeft
                    // Both horizontal constraints are cleared first so that only one side stays
                    // anchored: the list start for left bars, the list end for right bars.
                    findViewById<ConstraintLayout>(R.id.cl_parent).apply {
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(this)

                        constraintSet.clear(R.id.view_window_hint, ConstraintSet.START)
                        constraintSet.clear(R.id.view_window_hint, ConstraintSet.END)
                        if (isLeft) {
                            constraintSet.connect(
                                R.id.view_window_hint, ConstraintSet.START,
                                R.id.rv_bar, ConstraintSet.START
                            )
                        } else {
                            constraintSet.connect(
                                R.id.view_window_hint, ConstraintSet.END,
                                R.id.rv_bar, ConstraintSet.END
                            )
                        }
                        constraintSet.applyTo(this)
                    }
                    val layoutParams =
                        binding.windowHint.layoutParams as LayoutParams
                    if (isLeft) {
                        // (position + 1) * barWidth is the tapped bar's end edge before scrolling.
                        // With 30dp bars and position 1 this gives 60 - 12 - 2 = 46dp, minus the
                        // scroll.
                        layoutParams.marginStart =
                            (position + 1) * barWidth - (barWidth - ConvertUtils.dp2px(6f)) / 2 - ConvertUtils.dp2px(
                                2f
                            ) - scrollDistance
                    } else {
                        // Measured from the list's end: position * barWidth - scrollDistance is
                        // the bar's on-screen start, shifted by half of (barWidth - 6dp).
                        layoutParams.marginEnd =
                            viewWidth - (position * barWidth - scrollDistance) - (barWidth - ConvertUtils.dp2px(
                                6f
                            )) / 2
                    }
                    binding.windowHint.layoutParams = layoutParams
                    // Runs once the hint has been measured with its new margins, so its height is
                    // known. The hint is lifted by the bar height plus 22dp minus half its own
                    // height, or by a fixed 17dp when bpm is 0 or less.
                    OneShotPreDrawListener.add(
                        binding.windowHint,
                    ) {
                        val transV =
                            if (barData.bpm > 0) height + ConvertUtils.dp2px(22f) - binding.windowHint.height / 2 else ConvertUtils.dp2px(
                                17f
                            )
                        binding.windowHint.animate().translationY(-transV.toFloat())
                    }

                    binding.windowHint.doOnEnd {
                        binding.windowHint.isVisible = false
                    }
                }
            }
        }
    }

    /**
     * Inner, so it reads the outer view's context and bottomMarginEnabled; bindData fills all of
     * its sizing fields.
     */
    inner class BarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var onBarClickListener: OnBarClick? = null
        var dataList: List<BarData>? = null

        var maxValue: Int = 0

        var minValue: Int = 0

        var scrollable: Boolean = false

        var viewWidth = 0

        var viewHeight = 0

        /**
         * Starts at 30dp and is overwritten with viewWidth / 8 when scrollable; the click
         * positioning reads this value.
         */
        var barWidth = ConvertUtils.dp2px(30f)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_bar_rate, parent, false)
            return BarHolder(itemView)
        }

        override fun getItemCount(): Int = dataList?.size ?: 0

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            with(holder as BarHolder) {
                // Without scrolling, each item keeps the width from its layout.
                if (scrollable) {
                    barWidth = viewWidth / 8
                    itemView.layoutParams.width =
                        barWidth
                }
                val barData = dataList?.get(position)
                if (barData != null) {
                    val showDate = barData.addTime
                    dateText.text = DateUtils.formatMillis(showDate, "MM-dd")
                    itemView.setOnClickListener { onBarClickListener?.onClick(barData, position) }

                    // Only the height of one 10sp text line is needed; the sample text "99" at a
                    // 200px width gives it.
                    val bindText = "99"
                    val statementLayout = StaticLayout(
                        bindText,
                        TextPaint().apply {
                            textSize =
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_SP,
                                    10f,
                                    dateText.context.resources.displayMetrics
                                )
                        },
                        200, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true
                    )
                    val bindTextHeight = statementLayout.height
                    val margin = bindTextHeight / 2 + ConvertUtils.dp2px(8f)

                    lineView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // Fraction of the range times the usable height: with min 80, max 150 and
                        // bpm 115 the bar gets half of viewHeight - 17dp.
                        height =
                            ((barData.bpm - minValue).toFloat() / (maxValue - minValue) * (viewHeight - ConvertUtils.dp2px(
                                17f
                            ))).toInt()
                        if (!bottomMarginEnabled) {
                            bottomMargin = margin
                            lineBottomView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                bottomMargin = margin
                            }
                        }

                    }
                    // Padding entries keep their slot but draw no bar.
                    lineView.setBackgroundResource(if (barData.isPadding) R.color.transparent else barData.statusResult.colorRes)
                }
            }
        }
    }

    /**
     * Views are looked up once per holder; the !! fails at creation if the item layout lacks an
     * id.
     */
    private inner class BarHolder(private val rootView: View) :
        RecyclerView.ViewHolder(rootView) {
        val dateText: TextView
        val lineView: View
        val lineBottomView: View

        init {
            dateText = itemView.findViewById(R.id.tv_date)!!
            lineView = itemView.findViewById(R.id.view_line)!!
            lineBottomView = itemView.findViewById(R.id.view_line_bottom)!!
        }
    }

    fun interface OnBarClick {
        fun onClick(barData: BarData, position: Int)
    }
}
