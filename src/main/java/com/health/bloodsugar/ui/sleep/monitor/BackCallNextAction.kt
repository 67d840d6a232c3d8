/*
 * A back action with two outcomes: if monitoring is not active, it starts sleep through the
 * activity's static handler; otherwise it triggers the end-sleep button as if tapped.
 */
package com.health.bloodsugar.ui.sleep.monitor

import com.health.bloodsugar.databinding.ActivitySleepMonitorBinding

internal class BackCallNextAction(
    private val activity: SleepMonitorActivity,
    private val binding: ActivitySleepMonitorBinding
) : () -> Any {

    override fun invoke(): Any {
        return if (!SleepMonitorController.isSleepMonitorActive()) {
            SleepMonitorActivity.handleStartSleep(activity, false)
        } else {
            binding.tvEndSleep.performClick()
        }
    }

}
