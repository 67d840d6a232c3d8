/*
 * Suspends for 2.5 seconds, then resumes sleep monitoring; cancelling the coroutine during the
 * delay skips the resume.
 */
package com.health.bloodsugar.ui.sleep.monitor

import kotlinx.coroutines.delay

internal suspend fun resumeMonitorAfterDelay(activity: SleepMonitorActivity) {
    delay(2500)
    activity.resumeSleepMonitor()
}
