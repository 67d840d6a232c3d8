/*
 * Runnable that performs one of two deferred UI updates on a report screen, chosen by mode. The
 * untyped binding, first and second arguments are cast inside run, so callers must pass objects
 * that match the mode or a ClassCastException is thrown when it runs.
 */
package com.health.bloodsugar.ui.main.report

import androidx.viewbinding.ViewBinding
import com.health.bloodsugar.CTX
import com.health.bloodsugar.databinding.FragmentSleepReportBinding
import com.health.bloodsugar.databinding.FragmentSleepReportMonthBinding
import com.health.bloodsugar.event.SleepReportSwitch
import com.health.bloodsugar.ui.widget.chart.model.AxisInfo
import com.health.bloodsugar.ui.widget.chart.model.ReportUiInfo
import com.healthapplines.healthsense.bloodsugarhub.R

class SleepReportChartUpdater(private val binding: ViewBinding, private val first: Any, private val second: Any, private val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                binding as FragmentSleepReportBinding
                first as SleepReportFragment
                second as SleepReportSwitch
                // Switch the pager to the tab whose title matches the requested report type
                binding.vp.run {
                    // When indicatorTexts is null, the elvis operator makes the pager fall back to
                    // the first tab, index 0.
                    currentItem = first.indicatorTexts?.indexOf(first.getString(second.type)) ?: 0
                }
            }

            else -> {
                // Every mode other than 0 takes this branch and plots the points on the get-up
                // time chart, with labels from the string array and y values from
                // report_sleep_time_y_value.
                binding as FragmentSleepReportMonthBinding
                first as ReportUiInfo
                second as Array<String>
                binding.charGetupTime.showChartData(first.points, AxisInfo.convAxisInfo(second, CTX.getAppContext().resources.getIntArray(R.array.report_sleep_time_y_value)))
            }
        }
    }
}
