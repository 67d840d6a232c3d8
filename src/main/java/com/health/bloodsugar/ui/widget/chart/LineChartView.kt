/*
 * Line chart view that is set up like the bar chart but hands drawing to lineDraw. onInit and
 * drawSeries are final, so subclasses keep this drawing path.
 */
package com.health.bloodsugar.ui.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import com.health.bloodsugar.ui.widget.chart.proxy.ICharDraw
import com.health.bloodsugar.ui.widget.chart.proxy.ILoadData
import com.health.bloodsugar.ui.widget.chart.proxy.LineChartDrawImpl
import com.health.bloodsugar.ui.widget.chart.proxy.LoadStepDataImpl

open class LineChartView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ChartView(context, attrs, defStyleAttr), ICharDraw, ILoadData {
    private val lineDraw = LineChartDrawImpl()
    private val loadData = LoadStepDataImpl()

    init {
        lineDraw.initFromAttributes(this, attrs)
        loadData.chartView = this
        needClearCharLeft = true
    }

    final override fun onInit() {
        // Unlike the bar chart, the line chart draws no tip background.
        needDrawTipBg = false
    }

    final override fun drawSeries(canvas: Canvas) {
        lineDraw.drawLines(canvas)
    }

}
