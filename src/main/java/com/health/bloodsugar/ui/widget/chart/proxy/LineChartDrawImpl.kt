/*
 * Draws a polyline through the non-empty points of a ChartView, then an optional filled shadow
 * under it, then a dot on every point. initFromAttributes must run first, because it stores the
 * view and creates the lateinit stroke paint. Color, line width and both point radii come from the
 * LineChart styleable, and each value falls back to its default when absent. The line path is
 * owned here. The shadow path, its paint, the point paints and the colors belong to the ChartView
 * and are changed during drawing.
 */
package com.health.bloodsugar.ui.widget.chart.proxy

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import com.health.bloodsugar.ext.dpToPxAppContext
import com.health.bloodsugar.ext.getColor
import com.health.bloodsugar.ui.widget.chart.ChartView
import com.healthapplines.healthsense.bloodsugarhub.R

class LineChartDrawImpl : ICharDraw {
    private var lineColor = getColor(R.color.c3)
    private var lineWidth = 2f.dpToPxAppContext()
    private var pointRadius =  3f.dpToPxAppContext()
    private var selectPointRadius =  4.5f.dpToPxAppContext()
    private lateinit var lineChartPaint: Paint
    private val linePath = Path()
    private lateinit var chartView: ChartView

    /**
     * Attributes are optional; without them the defaults above are used, but the paint is still
     * built.
     */
    fun initFromAttributes(chartView: ChartView, attrs: AttributeSet?) {
        this.chartView = chartView
        attrs?.let {
            val typedArray = chartView.context.obtainStyledAttributes(
                attrs,
                com.health.bloodsugar.R.styleable.LineChart,
            )
            lineColor = typedArray.getColor(
                com.health.bloodsugar.R.styleable.LineChart_chart_line_color,
                lineColor
            )
            lineWidth = typedArray.getDimension(
                com.health.bloodsugar.R.styleable.LineChart_chart_line_width,
                lineWidth
            )
            pointRadius = typedArray.getDimension(
                com.health.bloodsugar.R.styleable.LineChart_chart_point_radius,
                pointRadius
            )
            selectPointRadius = typedArray.getDimension(
                com.health.bloodsugar.R.styleable.LineChart_chart_select_point_radius,
                selectPointRadius
            )
            typedArray.recycle()
        }
        lineChartPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = lineColor
            style = Paint.Style.STROKE
            this.strokeWidth = lineWidth
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
    }

    /**
     * Points are joined in list order, and empty points are skipped, so the line runs straight
     * across a gap instead of breaking.
     */
    fun drawLines(canvas: Canvas) {
        val pointList = chartView.mPoints.filter { !it.isEmpty }
        if (pointList.isEmpty()) return

        // 清空并重置曲线路径
        linePath.reset()
        // The shadow path is cleared only when shadows are on, so it can be rebuilt alongside the
        // line.
        if (chartView.useShadow) {
            chartView.shadowPath.reset()
        }
        // This starting value is in data units, but the list is non-empty, so index 0 always
        // overwrites it with a pixel x before it is used.
        var firstX = pointList[0].pointX

        // 第一个点移动到起始位置
        pointList.forEachIndexed { i, point ->
            if (i == 0) {
                firstX = chartView.xToPixel(pointList.first().pointX)
                val currentY = chartView.yToPixel(pointList.first().pointY)
                linePath.moveTo(firstX, currentY)
                if (chartView.useShadow) {
                    chartView.shadowPath.moveTo(firstX, currentY)
                }
            } else {
                val currentX = chartView.xToPixel(point.pointX)
                val currentY = chartView.yToPixel(point.pointY)
                linePath.lineTo(currentX, currentY)
                if (chartView.useShadow) {
                    chartView.shadowPath.lineTo(currentX, currentY)
                }
            }
        }

        // 绘制曲线
        canvas.drawPath(linePath, lineChartPaint)

        // From the last point the shadow goes straight down to the baseline charY, back along it
        // to the first x, and closes. That outlines the area under the curve, which is drawn
        // after, and so over, the line.
        if (chartView.useShadow) {
            val lastX = chartView.xToPixel(pointList.last().pointX)
            chartView.shadowPath.lineTo(lastX, chartView.charY)
            chartView.shadowPath.lineTo(firstX, chartView.charY)
            chartView.shadowPath.close()
            canvas.drawPath(
                chartView.shadowPath,
                chartView.shadowPaint
            )
        }

        // Dots are drawn last so they sit on top of the line and the shadow.
        drawPoints(canvas)
    }

    private fun drawPoints(canvas: Canvas) {
        // This walks the full mPoints list with its own indexes, so selectedIndex is compared
        // against mPoints positions, not positions in the filtered list.
        chartView.mPoints.forEachIndexed { i, point ->
            if (point.isEmpty) return@forEachIndexed

            // 计算当前点的X坐标
            val currentX = chartView.xToPixel(point.pointX)
            // 计算当前点的Y坐标
            val currentY = chartView.yToPixel(point.pointY)
            // 设置点颜色
            chartView.pointPaint.color = when (point.type) {
                0 -> chartView.normalColor
                1 -> chartView.maxValueColor
                else -> chartView.minValueColor
            }
            // The larger selected circle is drawn first, and the normal dot is painted over its
            // center.
            if (chartView.selectedIndex == i){
                canvas.drawCircle(
                    currentX,
                    currentY,
                    selectPointRadius,
                    chartView.selectPointPaint
                )
            }
            // 绘制圆点
            canvas.drawCircle(
                currentX,
                currentY,
                pointRadius,
                chartView.pointPaint
            )
        }
    }
}
