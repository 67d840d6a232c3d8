/*
 * Continue action for the quit dialog: logs the continue event, then resumes sleep monitoring on
 * the activity.
 */
package com.health.bloodsugar.ui.sleep.monitor

import com.health.bloodsugar.track.EventReport

internal class ContinueQuitAction(
    private val activity: SleepMonitorActivity
) : () -> Unit {

    override fun invoke() {
        EventReport.reportEvent("RecordeSleep_Continue_Click")
        activity.resumeSleepMonitor()
    }

}
