/*
 * Holds the chart's bars with the left axis maximum and minimum.
 */
package com.health.bloodsugar.ui.pressure.record.widget

data class BarChartData(
    var leftMaxValue: Int = 0,
    var leftMinValue: Int = 0,
    val barDataList: ArrayList<BarData> = arrayListOf()
)
