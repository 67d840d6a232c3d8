/*
 * Declares a contract exposing a SleepMonitorActivity.OpenFrom value to implementers.
 */
package com.health.bloodsugar.ui.main.report.delegate

import com.health.bloodsugar.ui.sleep.monitor.SleepMonitorActivity

interface IEmptyReport {

    val openFrom: SleepMonitorActivity.OpenFrom
}
