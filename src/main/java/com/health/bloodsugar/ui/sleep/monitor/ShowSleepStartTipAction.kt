/*
 * Deferred action that shows the sleep start tip dialog on the given activity, passing along the
 * screen's opening origin.
 */
package com.health.bloodsugar.ui.sleep.monitor

import androidx.appcompat.app.AppCompatActivity

internal class ShowSleepStartTipAction(
    private val activity: AppCompatActivity,
    private val openFrom: SleepMonitorActivity.OpenFrom,
) : () -> Unit {

    override fun invoke() {
        SleepMonitorActivity.showStartTipDialog(activity, openFrom)
    }

}
