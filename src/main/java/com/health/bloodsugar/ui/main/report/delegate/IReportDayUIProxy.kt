/*
 * Contract requiring a refresh action and access to a FragmentSleepReportDayBinding.
 */
package com.health.bloodsugar.ui.main.report.delegate

import com.health.bloodsugar.databinding.FragmentSleepReportDayBinding

interface IReportDayUIProxy {

    fun refresh()

    val binding: FragmentSleepReportDayBinding

}
