/*
 * Draws a bar chart whose bars are painted by a BarChartDrawImpl set up from the XML attributes.
 * bindPoints turns the axis paints white and spaces the y labels evenly upward from charY. It then
 * splits the free width into equal slots, one per point, and sets gradients for the highest bar
 * and the bottom strip before asking for a redraw. All of this work goes through
 * loadData.chartView, which init points back at this view.
 */
package com.health.bloodsugar.ui.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ext.getColor
import com.health.bloodsugar.ui.widget.chart.model.AxisInfo
import com.health.bloodsugar.ui.widget.chart.model.ReportCharPoint
import com.health.bloodsugar.ui.widget.chart.proxy.BarChartDrawImpl
import com.health.bloodsugar.ui.widget.chart.proxy.ICharDraw
import com.health.bloodsugar.ui.widget.chart.proxy.ILoadData
import com.health.bloodsugar.ui.widget.chart.proxy.LoadFixedWidthDataImpl
import com.healthapplines.healthsense.bloodsugarhub.R

import kotlin.math.max

/**
 * 柱状图
 */
class AverageBarCharView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ChartView(context, attrs, defStyleAttr), ICharDraw, ILoadData {
    private val barDraw = BarChartDrawImpl()
    private val loadData = LoadFixedWidthDataImpl()

    /**
     * bindPoints writes every layout value through loadData.chartView, so this link must be set
     * before any points are bound.
     */
    init {
        barDraw.initFromAttributes(this, attrs)
        loadData.chartView = this
    }

    override fun onInit() {
        needDrawTipBg = true
    }

    override fun drawSeries(canvas: Canvas) {
        barDraw.drawBars(canvas)
    }

    /**
     * Binds the bar points and y-axis labels and lays out the chart.
     */
    fun bindPoints(
        showTextPoints: MutableList<ReportCharPoint>,
        yList: MutableList<AxisInfo>
    ) {

        CustomApp.flavorCommon.getAppContext()
        xTextPaint.color = getColor(R.color.white)
        yTextPaint.color = getColor(R.color.white)
        xyLinePaint.color = getColor(R.color.white)

        return loadData.let { loadData ->
            with(loadData.chartView) {

                // An empty list returns with only the white paints applied. Because yList is
                // copied, later edits to the caller's list do not change yAxisList.
                if (!showTextPoints.isNotEmpty()) return
                selectedIndex = -1
                yAxisList = yList.toMutableList()

                // The local value is the gap between labels. With five labels and a charHeight of
                // 400, the gap is 100. At charY 400 and a text height of 20, label 2 sits at 400 -
                // 200 + 10 = 210.
                val charHeight: Float = charHeight / (yAxisList.size - 1)
                val centerAxisHeight1: Float = yTextHeight / 2f

                // y轴刻度的位置和最大文字宽度
                yAxisList.forEachIndexed { index, _yAxisInfo ->
                    _yAxisInfo.valueInChar = charY - index * charHeight + centerAxisHeight1
                    yTextPaint.getTextBounds(
                        _yAxisInfo.showText, 0, _yAxisInfo.showText.length,
                        textRect
                    )
                    // yTextWidth is only ever raised here, so it keeps the widest label seen,
                    // including widths from earlier binds.
                    yTextWidth = max(yTextWidth, textRect.width().toFloat())
                }

                //最大和最小
                yMin = yAxisList.first().value
                // Label 0 is placed lowest and becomes yMin, so yList should run from the lowest
                // value to the highest.
                yMax = yAxisList.last().value
                // 计算x轴
                mPoints = showTextPoints

                drawWidth = viewWidth - charStartX - pointXEnd
                // With viewWidth 1000, charStartX 100 and pointXEnd 20, drawWidth is 880, so four
                // points get 220 each.
                pointSpace = drawWidth / mPoints.size
                // 点最高点
                var maxValue = 0f
                var maxPointIndex: Int = 0
                var minValue = 0f
                var startX =
                    charMarginStart2Y + pointSpace / 2f
                // maxValue starts at 0, so if no value is above 0 the first bar stays the highest,
                // and ties keep the earlier bar. With margin 100 and slot 220, point 0 gets startX
                // 210 and pointX 320.
                mPoints.forEachIndexed { _index, point ->
                    if (point.xInfo.value > maxValue) {
                        maxValue = point.xInfo.value
                        maxPointIndex = _index
                    }
                    if (_index== 0 || point.xInfo.value < minValue) {
                        minValue = point.xInfo.value
                    }
                    point.startX = startX

                    point.pointX = startX + pointSpace / 2f
                    startX += pointSpace
                }
                mPoints.forEachIndexed { index, reportPoint ->
                    val leftBottomPoint =
                        originY - xTextHeight -bottomPadding
                    val shader: LinearGradient
                    // Only the highest bar gets a gradient, when useShadow is set. It runs from
                    // that bar's pointY down to the line above the x labels and bottom padding.
                    if (useShadow && index == maxPointIndex) {
                        shader = LinearGradient(
                            0f,
                            reportPoint.pointY,
                            0f,
                            leftBottomPoint,
                            ContextCompat.getColor(context, R.color.c5),
                            ContextCompat.getColor(context, R.color.c6),
                            Shader.TileMode.CLAMP
                        )
                        shadowPaint.shader = shader

                    }
                }
                // This gradient runs horizontally from x 0 to buttomShadowWidth, at half the
                // x-label height above the bottom padding.
                if (useBottomShadow) {
                    val rightBottomPoint = originY - bottomPadding - xTextHeight / 2
                    val bottomShadowShader = LinearGradient(
                        0f,
                        rightBottomPoint,
                        buttomShadowWidth,
                        rightBottomPoint,
                        ContextCompat.getColor(context, R.color.c1),
                        ContextCompat.getColor(context, R.color.white0),
                        Shader.TileMode.CLAMP
                    )
                    bottomShadowPaint.shader = bottomShadowShader
                }

                xMin = mPoints.first().pointX
                xMax = mPoints.last().pointX

                // Setting minSlideX to maxSlideX leaves no distance between the two slide bounds.
                minSlideX = maxSlideX
                postInvalidate()
            }
        }
    }
}
