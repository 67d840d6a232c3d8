/*
 * Groups a left maximum and minimum value with a list of bars.
 */
package com.health.bloodsugar.ui.glucose.record.widget

data class BarChartData(var leftMaxValue: Float, var leftMinValue: Float, val barDataList: ArrayList<BarData>)
