/*
 * Draws a bar for each non-empty point of a ChartView, rounded at every corner and colored by the
 * point's type. initFromAttributes must run before drawBars, because it stores the view and builds
 * the lateinit paint and corner array that drawBars uses. Bar width and corner radius come from
 * the BarChart styleable when attributes are given, otherwise from the dp defaults. A single Path
 * is reused and reset for each bar.
 */
package com.health.bloodsugar.ui.widget.chart.proxy

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.health.bloodsugar.R
import com.health.bloodsugar.ext.dpToPxAppContext
import com.health.bloodsugar.ui.widget.chart.ChartView

class BarChartDrawImpl : ICharDraw {
    private var barWidth = 4f.dpToPxAppContext()
    private lateinit var barPaint: Paint
    private val barPath = Path()
    private lateinit var corners: FloatArray // 圆角数组
    private var cornerRadius = 2f.dpToPxAppContext()
    private lateinit var chartView: ChartView

    fun initFromAttributes(chartView: ChartView, attrs: AttributeSet?) {
        this.chartView = chartView
        attrs?.let {
            val typedArray = chartView.context.obtainStyledAttributes(
                attrs,
                R.styleable.BarChart,
            )

            barWidth = typedArray.getDimension(
                R.styleable.BarChart_chart_bar_width,
                barWidth
            )

            cornerRadius = typedArray.getDimension(
                R.styleable.BarChart_chart_bar_cornerRadius,
                cornerRadius
            )
            // The TypedArray is released only after both dimensions are read and must not be
            // touched afterwards.
            typedArray.recycle()
        }
        // Two radii per corner, x then y, the eight-value layout Path.addRoundRect expects. Built
        // with or without attributes, from the default radius when none is given.
        corners = floatArrayOf(
            cornerRadius, cornerRadius, // 左上
            cornerRadius, cornerRadius, // 右上
            cornerRadius, cornerRadius, // 右下
            cornerRadius, cornerRadius  // 左下
        )
        barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
    }

    fun drawBars(canvas: Canvas) {
        // Empty points are dropped, but each bar is placed by its pointX, so gaps stay where they
        // are; with nothing left, no bar is drawn.
        val pointList = chartView.mPoints.filter { !it.isEmpty }
        if (pointList.isEmpty()) return

        // 遍历数据点
        for (point in pointList) {
            // Clearing the path makes each drawPath paint one bar, from the point's y pixel down
            // to chartView.charY and barWidth wide around x, so x 100 with width 4 spans 98 to
            // 102.
            barPath.reset()
            // 绘制柱状
            // 计算当前点的X坐标
            val currentX = chartView.xToPixel(point.pointX)
            // 计算当前点的Y坐标
            val currentY = chartView.yToPixel(point.pointY)
            // 定义柱状图矩形
            val rect = RectF(
                currentX - barWidth / 2, currentY,          // 左上角
                currentX + barWidth / 2, chartView.charY    // 右底角（X轴）
            )
            // 添加到路径
            barPath.addRoundRect(rect, corners, Path.Direction.CW)
            // Type 0 uses normalColor, 1 uses maxValueColor, and any other value falls to
            // minValueColor.
            barPaint.color = when (point.type) {
                0 -> chartView.normalColor
                1 -> chartView.maxValueColor
                else -> chartView.minValueColor
            }
            // 绘制柱状图
            canvas.drawPath(barPath, barPaint)
        }
    }
}
