/*
 * Handles the activity recognition request result for the sleep permission guide screen: a denial
 * stores whether it was permanent, and a grant reports it and replaces the guide with the sleep
 * monitor.
 */
package com.health.bloodsugar.ui.sleep.monitor

import com.health.bloodsugar.CTX
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.ui.permission.PermissionReportHelper
import com.health.bloodsugar.utils.MMKVUtils
import com.hjq.permissions.OnPermissionCallback

class ActivityPermissionCallback(private val activity: SleepPermissionGuideActivity) :
    OnPermissionCallback {
    override fun onDenied(permissions: List<String>?, never: Boolean) {
        super.onDenied(permissions, never)
        MMKVUtils.putBoolean("ACTIVITY_RECOGNITION_NEVER", never, false)
    }

    override fun onGranted(permissions: List<String>?, all: Boolean) {
        AppHelper.reportPermission(CTX.context, PermissionReportHelper, false)
        with(activity) {
            val openFrom =
                SleepMonitorActivity.OpenFrom.values()[intent.getIntExtra("key_from", 2)]
            SleepMonitorActivity.start(this, openFrom)
            finish()
        }
    }
}
