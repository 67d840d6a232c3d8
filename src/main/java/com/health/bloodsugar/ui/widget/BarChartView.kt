/*
 * Draws a vertical bar chart from values and labels. onDraw fits a plot area between one text line
 * at the top and one at the bottom, draws grid lines with tick labels scaled to the largest value,
 * then lays the bars out beside a tick gutter on the side chosen by layout direction. Each bar's
 * rectangle is stored in barCoords while drawing, and onTouchEvent hit-tests a finger lift against
 * them to set selectedIndex, whose value is then printed above that bar. Setting values, labels or
 * floorValue does not redraw the view by itself.
 */
package com.health.bloodsugar.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.anythink.basead.helper.g_2
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ext.roundFloat
import com.health.bloodsugar.utils.DisplayUtil
import com.health.bloodsugar.utils.logDebug
import com.healthapplines.healthsense.bloodsugarhub.R

import kotlin.math.roundToInt

class BarChartView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    // 画笔
    private val barPaint = Paint()
    private val gridPaint = Paint() // 橫綫 和 豎綫
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG) // 刻度值 和 标签

    // 值集 和 标签 集
    var values: ArrayList<Float> = arrayListOf()
    var labels: ArrayList<String> = arrayListOf()
    private var plotHeight = 0F

    // 每个柱状的位置，用于点击时判断选中的柱状
    private class BarCoord {
        var top = 0F
        var bottom = 0F
        var left = 0F
        var right = 0F

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BarCoord) return false

            if (top.compareTo(other.top) != 0) return false
            if (bottom.compareTo(other.bottom) != 0) return false
            if (left.compareTo(other.left) != 0) return false
            if (right.compareTo(other.right) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            var result = top.hashCode()
            result = 31 * result + bottom.hashCode()
            result = 31 * result + left.hashCode()
            result = 31 * result + right.hashCode()
            return result
        }

        override fun toString(): String {
            return "BarCoord(top=$top, bottom=$bottom, left=$left, right=$right)"
        }
    }
    // 柱状Bar的 间距 和 圆角值
    private val barSpacing = DisplayUtil.dpToPx(13f) //柱状 之间的 间距
    private val barRadius = DisplayUtil.dpToPx(10f) //圆角 值

    // 网格线数量
    private val gridCount = 4 // 横轴网格数

    // 柱状Bar 的基础值
    var floorValue = 0F
    /**
     * Top of the scale is the largest value, but never below floorValue; e.g. floorValue 10 with
     * values 3 and 6 gives 10, so the tallest bar reaches 60% of the plot.
     */
    private val maxData: Float
        get() {
            var max = floorValue
            for (value in values) {
                if (value > max) max = value
            }
            return max
        }

    // 可选是否是round 还是 2.00
    var roundValues = false //是否显示整值1 、12
    init {
        //初始化画笔样式
        barPaint.color = CustomApp.getInstance().getThemeColor()
        barPaint.style = Paint.Style.FILL
        barPaint.isAntiAlias = true

        //网格线 颜色 以及粗细
        gridPaint.color = ContextCompat.getColor(CTX.getAppContext(), R.color.c3)
        gridPaint.strokeWidth = 1f

        //X轴 y轴 的字体颜色和大小
        labelPaint.color = ContextCompat.getColor(CTX.getAppContext(), R.color.t3)
        labelPaint.textSize = 30f
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas) // 画背景
        if (values.isEmpty() || labels.isEmpty()) return
        // 坐标轴和刻度标签的宽度
        val labelWidth = labelPaint.measureText("10.0000")
        val unitWidth = labelPaint.measureText("A")
        //主要的工作区域 (柱状在plotHeight中，上下各留出一行文字的高度)
        val fontMetrics = labelPaint.fontMetrics
        // One text line plus 10px, reserved above and below the plot; e.g. a 500px view with
        // fontHeight 50 leaves plotHeight 400, spanning y=50 to y=450.
        val fontHeight = fontMetrics.descent - fontMetrics.ascent + 10
        plotHeight = height.toFloat() - 2 * fontHeight
        // 网格间距
        val gridSpacing = plotHeight / gridCount

        // Draw horizontal grid lines and labels
        for (i in 0..gridCount) {
            val y = i * gridSpacing
            //刻度值 从 maxData 递减到 0
            val label = if (roundValues) {
                ((gridCount - i) * maxData / 4).roundToInt().toString()
            } else {
                ((gridCount - i) * maxData / 4).roundFloat(2).toString()
            }
            val textWidth = labelPaint.measureText(label)
            val plusWidth = width.toFloat() //视图宽度
            if (g_2.getLayoutDirection(CTX) == View.LAYOUT_DIRECTION_RTL) {
                // In RTL the label starts just inside the right-hand gutter and the line runs left
                // to x=0; the baseline is half a text size below the line.
                canvas.drawText(
                    label,
                    plusWidth - labelWidth + unitWidth - 3,
                    y + fontHeight + labelPaint.textSize / 2,
                    labelPaint
                )
                canvas.drawLine(plusWidth - labelWidth, y + fontHeight, 0f, y + fontHeight, gridPaint)
            } else {
                canvas.drawText(
                    label,
                    labelWidth - textWidth - unitWidth,
                    y + fontHeight + labelPaint.textSize / 2,
                    labelPaint
                )
                canvas.drawLine(labelWidth, y + fontHeight, plusWidth, y + fontHeight, gridPaint)
            }
        }

        // Draw vertical axis
        val axisX =
            if (g_2.getLayoutDirection(CTX) == View.LAYOUT_DIRECTION_RTL) width - labelWidth else labelWidth
        canvas.drawLine(axisX, fontHeight, axisX, plotHeight + fontHeight, gridPaint)

        // Draw horizontal axis
        val layoutDirection =
            CTX.getContext().resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        if (layoutDirection) {
            canvas.drawLine(
                width - labelWidth,
                plotHeight + fontHeight,
                0F,
                plotHeight + fontHeight,
                gridPaint
            )
        } else {
            canvas.drawLine(
                labelWidth,
                plotHeight + fontHeight,
                width.toFloat(),
                plotHeight + fontHeight,
                gridPaint
            )
        }

        val barBlankLength = 2 * barSpacing //柱状图Bar之间一个单位的间隔距离
        val marginDataSize = barBlankLength * values.size
        val width = width.toFloat()
        // The width left after the gutter is split into equal bars, each with 2*barSpacing of gap;
        // e.g. width 1000, labelWidth 100, barSpacing 20 and 5 values give (1000 - 200 - 100) / 5
        // = 140px.
        val barWidth = (width - (marginDataSize + labelWidth)) / values.size // 一个柱状Bar的实际宽度
        // Draw bars
        for (i in values.indices) {
            //RTL 时从右往左排列
            val left = if (g_2.getLayoutDirection(CTX) == View.LAYOUT_DIRECTION_RTL) {
                width - labelWidth - barSpacing - (i + 1) * barWidth - barBlankLength * i
            } else {
                labelWidth + barSpacing + i * barWidth + i * barBlankLength
            }
            // Bar height is value/maxData of the plot; e.g. plotHeight 400, maxData 8 and value 2
            // put the top 100px above the baseline.
            val top = plotHeight + fontHeight - values[i] * plotHeight / maxData
            val right = left + barWidth
            val bottom = plotHeight + fontHeight
            logDebug("view=======top=$top==bottom=$bottom==left=$left==right=$right")
            //记录位置用于点击判断
            val barInfo = barCoords.getOrElse(i) { BarCoord() }
            barInfo.apply {
                this.top = top
                this.bottom = bottom
                this.left = left
                this.right = right
            }

            barCoords[i] = barInfo

            if (i == selectedIndex) {
                val temLabelWidth = labelPaint.measureText("${values[i]}")
                val ssStr = if (roundValues) values[i].roundToInt() else values[i]

                canvas.drawText(
                    "$ssStr",
                    left - (temLabelWidth - barWidth) / 2, // 在柱状上方居中
                    top - 6,
                    labelPaint
                )
            }

            // A zero value draws no bar, but its coordinates are still recorded.
            if (values[i] != 0F) {
                val rect = RectF(left, top, right, bottom)
                canvas.drawRoundRect(rect, barRadius.toFloat(), barRadius.toFloat(), barPaint)
                // drawRoundRect rounds all four corners, so a plain rectangle over the bottom band
                // squares them off again; a bar shorter than two radii gets a band half its
                // height, e.g. a 12px bar with radius 10 gets 6px.
                val lightRadius =
                    when (bottom - top < barRadius * 2) {
                        true -> (bottom - top) / 2
                        else -> barRadius.toFloat()
                    }
                //补齐底部，使底部为直角
                val lightRect = RectF(left, bottom - lightRadius, right, bottom)
                canvas.drawRect(lightRect, barPaint)
            }

            val centerX = (left + right) / 2
            val label = labels.getOrNull(i) ?: ""
            val labelTextWidth = labelPaint.measureText(label)
            canvas.drawText(label, centerX - labelTextWidth / 2, height.toFloat() - 5, labelPaint)
        }
    }

    //Touch
    private var barCoords: HashMap<Int, BarCoord> = hashMapOf()
    private var selectedIndex = -1
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // ACTION_DOWN is consumed so that the later ACTION_UP reaches this view.
        if (event?.action == MotionEvent.ACTION_DOWN) return true
        if (event?.action == MotionEvent.ACTION_UP) {
            val x = event.x
            val y = event.y

            var temSelect = -1
            // The bounds test is strict, so a zero-height bar can never be hit; the first match in
            // the map's iteration order wins.
            for ((index, barInfo) in barCoords) {
                if (y > barInfo.top && y < barInfo.bottom && x > barInfo.left && x < barInfo.right) {
                    temSelect = index
                    break
                }
            }
            logDebug("view=======x=${event.x}==y=${event.y}==temSelect=$temSelect")
            // A lift that misses every bar keeps the current selection; nothing here clears it.
            when {
                temSelect >= 0 -> {
                    selectedIndex = temSelect
                    invalidate()
                }
            }
        }

        return super.onTouchEvent(event)
    }

    companion object {
        private const val INITIAL_INDEX = 0
    }
}
