/*
 * Handles the activity recognition request result for SleepPermissionGuideDialog. It stores
 * whether a denial was permanent and then closes the dialog with the outcome.
 */
package com.health.bloodsugar.ui.sleep.monitor.dialog

import com.health.bloodsugar.CTX
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.ui.permission.PermissionReportHelper
import com.health.bloodsugar.utils.MMKVUtils
import com.hjq.permissions.OnPermissionCallback

class DialogPermissionCallback(private val dialog: SleepPermissionGuideDialog) :
    OnPermissionCallback {
    override fun onDenied(permissions: List<String>?, never: Boolean) {
        super.onDenied(permissions, never)
        MMKVUtils.putBoolean("ACTIVITY_RECOGNITION_NEVER", never, false)
        // A denial reports false before dismissing. A grant reports the permission first, then
        // dismisses, then reports true.
        dialog.onResult(false)
        dialog.dismiss()
    }

    override fun onGranted(permissions: List<String>?, all: Boolean) {
        AppHelper.reportPermission(CTX.context, PermissionReportHelper, false)
        dialog.dismiss()
        dialog.onResult(true)
    }
}
