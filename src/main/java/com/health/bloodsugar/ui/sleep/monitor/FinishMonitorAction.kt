/*
 * Closes the monitor activity, first saving the sleep record through the flavor-specific helper
 * when saveRecord is true.
 */
package com.health.bloodsugar.ui.sleep.monitor

import com.health.bloodsugar.CustomApp

internal class FinishMonitorAction(
    private val saveRecord: Boolean,
    private val activity: SleepMonitorActivity
) : () -> Unit {

    override fun invoke() {
        if (saveRecord) {
            CustomApp.flavorCommon.saveSleepRecord(activity)
        }
        activity.finish()
    }

}
