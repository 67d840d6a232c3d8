/*
 * Runnable that binds one week report chart. Mode 0 fills the sleep time chart, and any other mode
 * fills the get-up time chart. Both use the same points and an axis built from fLabels and the
 * report_sleep_time_y_value integer array, which is read from resources on each run.
 */
package com.health.bloodsugar.ui.main.report

import com.health.bloodsugar.CTX
import com.health.bloodsugar.databinding.FragmentSleepReportWeekBinding
import com.health.bloodsugar.ui.widget.chart.model.AxisInfo
import com.health.bloodsugar.ui.widget.chart.model.ReportUiInfo
import com.healthapplines.healthsense.bloodsugarhub.R

class SleepReportWeekChartRunnable(
    private val fBinding: FragmentSleepReportWeekBinding,
    private val fInfo: ReportUiInfo,
    private val fLabels: Array<String>,
    private val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // toMutableList builds new lists, so the chart receives its own mutable copies
                // rather than fInfo.points or the converted axis list itself.
                fBinding.charSleepTime.bindPoints(
                    fInfo.points.toMutableList(),
                    AxisInfo.convAxisInfo(
                        fLabels,
                        CTX.getAppContext().resources.getIntArray(R.array.report_sleep_time_y_value),
                    ).toMutableList(),
                )
            }

            else -> {
                fBinding.charGetupTime.bindPoints(
                    fInfo.points.toMutableList(),
                    AxisInfo.convAxisInfo(
                        fLabels,
                        CTX.getAppContext().resources.getIntArray(R.array.report_sleep_time_y_value),
                    ).toMutableList(),
                )
            }
        }
    }
}
