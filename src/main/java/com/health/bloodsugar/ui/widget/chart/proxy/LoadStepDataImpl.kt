/*
 * Implements ILoadData and holds only a nullable ChartView, which is null until set.
 */
package com.health.bloodsugar.ui.widget.chart.proxy

import com.health.bloodsugar.ui.widget.chart.ChartView

/**
 * 步长加载数据
 */
class LoadStepDataImpl : ILoadData {
    var chartView: ChartView? = null
}
