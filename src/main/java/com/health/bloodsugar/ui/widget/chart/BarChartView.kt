/*
 * Bar chart view: showChartData turns report points and y-axis labels into chart coordinates and
 * gradients, sets the horizontal scroll range, then requests a redraw. It writes shared ChartView
 * state (mPoints, yAxisList, yMin/yMax, xMin/xMax and the slide values) that later drawing reads.
 * drawSeries hands each canvas to barDraw, which is set up from this view and its XML attributes
 * in init. Nothing is laid out or redrawn until showChartData is called with a non-empty point
 * list.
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
import com.health.bloodsugar.ui.widget.chart.proxy.LoadStepDataImpl
import com.healthapplines.healthsense.bloodsugarhub.R

import kotlin.math.max

class BarChartView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ChartView(context, attrs, defStyleAttr), ICharDraw, ILoadData {
    private val barDraw = BarChartDrawImpl()
    private val loadData = LoadStepDataImpl()

    init {
        // The bar drawer reads its styling from this view's XML attributes, and loadData is given
        // a reference back to this view.
        barDraw.initFromAttributes(this, attrs)
        loadData.chartView = this
        needClearCharLeft = true
    }

    override fun onInit() {
        needDrawTipBg = true
    }

    override fun drawSeries(canvas: Canvas) {
        barDraw.drawBars(canvas)
    }

    fun showChartData(points: List<ReportCharPoint>, yAxisInfo: List<AxisInfo>) {
        CustomApp.instance.isBigoFlavor()
        xTextPaint.color = getColor(R.color.white)
        yTextPaint.color = getColor(R.color.white)
        xyLinePaint.color = getColor(R.color.white)
        if (points.isNotEmpty()) {
            // Selection is cleared because indices from the previous data set no longer match the
            // new points.
            selectedIndex = -1
            mPoints = points.toMutableList()
            var maxX = 0f
            var minX = 0f

            var maxIndex = 0
            var startX = 0f
            // A copy of the first point is put in front as an empty placeholder
            if (useStartFaker) {
                val pointFirst = mPoints.first().clone()
                pointFirst.isEmpty = true
                startX = fakerWidth
                mPoints.add(0, pointFirst)
            }
            //先计算x轴的描述
            var index = 0
            // Only real points are laid out; the placeholder at index 0 is skipped. With
            // pointSpace 40 and startX 0, the first point gets startX 0 and pointX 20, and the
            // second gets 40 and 60. maxIndex records the first point with the largest x value and
            // counts the placeholder slot.
            for (point in mPoints) {
                if (!useStartFaker || index != 0) {
                    if (point.xInfo.value > maxX) {
                        maxX = point.xInfo.value
                        maxIndex = index
                    }

                    if (index == 0 || point.xInfo.value < minX) {
                        minX = point.xInfo.value
                    }

                    point.startX = startX
                    point.pointX = startX + pointSpace / 2
                    startX += pointSpace
                }
                index++
            }
            //x轴描述结束
            //开始处理y轴
            yAxisInfo.let {
                yAxisList = it.toMutableList()
            }

            // Labels are spaced evenly over the chart height, so charHeight 400 with five labels
            // gives a gap of 100.
            val gap = charHeight / (yAxisList.size - 1)
            index = 0
            for (axis in yAxisList) {
                // Index 0 sits at charY, the bottom, and each later label is one gap higher. Label
                // 2 lands at charY - 200 + yTextHeight / 2.
                axis.valueInChar =
                    charY - index * gap + yTextHeight / 2
                index++
                yTextPaint.getTextBounds(
                    axis.showText,
                    0,
                    axis.showText.length,
                    textRect
                )
                // yTextWidth only grows, so it keeps the widest label seen, including labels from
                // earlier calls.
                yTextWidth = max(yTextWidth, textRect.width().toFloat())
            }
            // The range is taken from the list ends, so the labels are expected from lowest to
            // highest value.
            yMin = yAxisList.first().value
            yMax = yAxisList.last().value
            //y轴处理结束
            //初始化阴影
            index = 0
            // Only the point at maxIndex gets the vertical gradient, which runs from its pointY
            // down to just above the x-axis text. The loop stops at that point.
            for (point in mPoints) {
                if (useShadow && index == maxIndex) {
                    val yPoint = point.pointY
                    val gradient = LinearGradient(
                        0f,
                        yPoint,
                        0f,
                        originY - xTextHeight - bottomPadding,
                        ContextCompat.getColor(
                            context,
                            R.color.c5
                        ),
                        ContextCompat.getColor(
                            context,
                            R.color.c6
                        ),
                        Shader.TileMode.CLAMP
                    )
                    shadowPaint.shader = gradient
                    break
                }
                index++
            }
            if (useBottomShadow) {
                // This is a horizontal fade across buttomShadowWidth, placed at the middle of the
                // x-axis text band.
                var yPoint = originY-bottomPadding - xTextHeight / 2
                var gradient = LinearGradient(
                    0f,
                    yPoint,
                    buttomShadowWidth,
                    yPoint,
                    ContextCompat.getColor(
                        context,
                        R.color.c1
                    ),
                    ContextCompat.getColor(
                        context,
                        R.color.white0
                    ),
                    Shader.TileMode.CLAMP
                )
                // 设置画笔的阴影效果
                bottomShadowPaint.shader = gradient
            }

            xMin = mPoints.first().pointX
            xMax = mPoints.last().pointX
            //初始化坐标移动区域
            if (pointSpace > 0) {
                drawWidth = mPoints.size * pointSpace - pointXEnd
                // temp is the total content width. For example, with viewWidth 1000, charX 60,
                // pointXEnd 20 and 30 points at 40, temp is 1200, so slideX is -280 and minSlideX
                // becomes -280. If xScrollMax is false, the view starts at 0 instead of at the far
                // end.
                val temp = if (useStartFaker) pointSpace * (mPoints.size - 1) + fakerWidth else pointSpace * mPoints.size
                slideX = viewWidth - charX - pointXEnd - temp
                // A positive value means the content fits, so no scrolling is needed.
                if (slideX > 0) {
                    slideX = 0f
                } else {
                    minSlideX = slideX
                    if (!xScrollMax) {
                        slideX = 0f
                    }
                }
            } else {
                // When pointSpace is not positive there is no scrolling, because setting minSlideX
                // to maxSlideX leaves an empty slide range.
                drawWidth = viewWidth - charStartX - pointXEnd
                minSlideX = maxSlideX
            }
            // postInvalidate schedules the redraw so it can be requested from any thread.
            postInvalidate()
        }
    }

}
