/*
 * Gate for opening sleep monitoring. If activity-recognition permission is already granted, the
 * result callback runs with true at once; otherwise a permission guide dialog is shown and its
 * answer goes to that same callback.
 */
package com.health.bloodsugar.ui.sleep.monitor

import android.Manifest
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.health.bloodsugar.ui.sleep.monitor.dialog.SleepPermissionGuideDialog
import com.hjq.permissions.XXPermissions

internal fun checkAndStartSleepMonitor(
    activity: AppCompatActivity,
    intent: Intent,
    openFrom: SleepMonitorActivity.OpenFrom,
) {
    val callback: (Boolean) -> Unit =
        StartSleepMonitorResult(activity, intent, openFrom)
    if (!XXPermissions.isGranted(activity, Manifest.permission.ACTIVITY_RECOGNITION)) {
        SleepPermissionGuideDialog(CheckPermissionCallback(callback))
            .showIfNotAdded(activity.supportFragmentManager)
    } else {
        callback(true)
    }
}
