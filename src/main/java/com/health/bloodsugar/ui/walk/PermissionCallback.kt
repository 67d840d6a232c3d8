/*
 * Step-counting permission callback for the walk screen. On grant, it reports the permission and
 * the click, starts the step sensor and refreshes the shown steps. On denial, it reports the close
 * click and stores the do-not-ask-again flag.
 */
package com.health.bloodsugar.ui.walk

import com.health.bloodsugar.CTX
import com.health.bloodsugar.StepCountControl
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.dialog.RecognitionPerDialog
import com.health.bloodsugar.ui.permission.PermissionReportHelper
import com.health.bloodsugar.utils.MMKVUtils
import com.hjq.permissions.OnPermissionCallback

class PermissionCallback(private val activity: WalkActivity) : OnPermissionCallback {
    /**
     * This runs the same way whether all requested permissions or only some were granted.
     */
    override fun onGranted(permissions: List<String>?, all: Boolean) {
        AppHelper.reportPermission(CTX.context, PermissionReportHelper, false)
        EventReport.report("Sum_HealthPermissionDialoge_Open_Click")
        // The sensor starts before refreshSteps so that the refresh can read the sensor.
        StepCountControl.getInstance().startStepSensor()
        activity.refreshSteps()
    }

    override fun onDenied(permissions: List<String>?, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        EventReport.report("Sum_HealthPermissionDialoge_Close_Click")
        // Saves the do-not-ask-again flag under "ACTIVITY_RECOGNITION_NEVER".
        MMKVUtils.putBoolean("ACTIVITY_RECOGNITION_NEVER", doNotAskAgain, false)
        // The explanation dialog appears only for a permanent denial, since the system prompt will
        // not show again.
        if (doNotAskAgain) RecognitionPerDialog().show(activity.supportFragmentManager)
    }
}
