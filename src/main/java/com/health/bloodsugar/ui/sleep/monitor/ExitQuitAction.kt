/*
 * Exit action: logs the exit click, then quits monitoring with both quitSleepMonitor flags false.
 */
package com.health.bloodsugar.ui.sleep.monitor

import com.health.bloodsugar.track.EventReport

internal class ExitQuitAction(
    private val activity: SleepMonitorActivity
) : () -> Unit {

    override fun invoke() {
        EventReport.reportEvent("RecordeSleep_Exit_Click")
        activity.quitSleepMonitor(false, false)
    }

}
