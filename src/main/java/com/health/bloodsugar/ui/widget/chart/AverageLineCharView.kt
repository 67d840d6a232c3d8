/*
 * Draws a continuous line chart: a LineChartDrawImpl set up from the XML attributes draws the
 * series when drawSeries receives a canvas. In init, a LoadFixedWidthDataImpl is pointed at this
 * view, and no bind method is declared here.
 */
package com.health.bloodsugar.ui.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import com.health.bloodsugar.ui.widget.chart.proxy.ICharDraw
import com.health.bloodsugar.ui.widget.chart.proxy.ILoadData
import com.health.bloodsugar.ui.widget.chart.proxy.LineChartDrawImpl
import com.health.bloodsugar.ui.widget.chart.proxy.LoadFixedWidthDataImpl

/**
 * 连续的折线图
 */
class AverageLineCharView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    ChartView(context, attrs, defStyleAttr), ICharDraw, ILoadData {
    private val lineDraw = LineChartDrawImpl()
    private val loadData: LoadFixedWidthDataImpl = LoadFixedWidthDataImpl()

    init {
        lineDraw.initFromAttributes(this, attrs)
        loadData.chartView = this
    }

    override fun drawSeries(canvas: Canvas) {
        lineDraw.drawLines(canvas)
    }

}
