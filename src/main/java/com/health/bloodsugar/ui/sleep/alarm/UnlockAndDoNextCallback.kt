/*
 * Keyguard dismiss callback. Success runs next. Cancelling re-posts the activity's unlockCheckTask
 * after 1000 ms, and an error finishes the activity.
 */
package com.health.bloodsugar.ui.sleep.alarm

import android.app.KeyguardManager

class UnlockAndDoNextCallback(
    private val activity: SleepReportPushActivity,
    private val next: () -> Unit
) : KeyguardManager.KeyguardDismissCallback() {

    override fun onDismissCancelled() {
        super.onDismissCancelled()
        // The check is retried on the activity's main handler, not right away.
        activity.mainHandler.postDelayed(activity.unlockCheckTask, 1000)
    }

    override fun onDismissError() {
        super.onDismissError()
        activity.finish()
    }

    override fun onDismissSucceeded() {
        super.onDismissSucceeded()
        next()
    }

}
