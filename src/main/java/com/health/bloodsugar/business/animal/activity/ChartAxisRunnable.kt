/*
 * Binds the report's points onto one of two charts on the sleep animal analyze screen. The x-axis
 * labels and the report_sleep_time_y_value integer array are turned into axis info first. As a
 * Runnable, nothing is bound until run() is called, on whichever thread calls it.
 */
package com.health.bloodsugar.business.animal.activity

import com.health.bloodsugar.CTX
import com.health.bloodsugar.databinding.ActivitySleepAnimalAnalyzeBinding
import com.health.bloodsugar.ui.widget.chart.model.AxisInfo
import com.health.bloodsugar.ui.widget.chart.model.ReportUiInfo
import com.healthapplines.healthsense.bloodsugarhub.R

class ChartAxisRunnable(
    private val binding: ActivitySleepAnimalAnalyzeBinding,
    private val info: ReportUiInfo,
    private val xAxisTimes: Array<String>,
    private val mode: Int //0 charSleepTime, 1 charGetupTime
) : Runnable {
    override fun run() {
        // Any mode other than 0 goes to the get-up chart, including unexpected values. Both
        // branches use the same y-axis value array and copy the points into a new mutable list.
        when (mode) {
            0 -> {
                binding.charSleepTime.bindPoints(info.points.toMutableList(), AxisInfo.convAxisInfo(xAxisTimes, CTX.getApplication().resources.getIntArray(R.array.report_sleep_time_y_value)).toMutableList())
            }

            else -> {
                binding.charGetupTime.bindPoints(info.points.toMutableList(), AxisInfo.convAxisInfo(xAxisTimes, CTX.getApplication().resources.getIntArray(R.array.report_sleep_time_y_value)).toMutableList())
            }
        }
    }
}
