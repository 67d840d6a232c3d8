/*
 * Short-sleep dialog action: logs the event, then quits monitoring with the second
 * quitSleepMonitor flag set to true, unlike the exit action.
 */
package com.health.bloodsugar.ui.sleep.monitor

import com.health.bloodsugar.track.EventReport

internal class ShortSleepQuitAction(
    private val activity: SleepMonitorActivity
) : () -> Unit {

    override fun invoke() {
        EventReport.reportEvent("RecordeSleep_ShortSleep_Click")
        activity.quitSleepMonitor(false, true)
    }

}
