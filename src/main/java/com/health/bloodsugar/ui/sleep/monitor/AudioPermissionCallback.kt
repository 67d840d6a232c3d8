/*
 * Handles the result of a permission request. A denial gets only the interface's default handling.
 * A grant is reported first, then sleep monitoring starts for the sleep entity id held in the
 * cache.
 */
package com.health.bloodsugar.ui.sleep.monitor

import com.health.bloodsugar.CTX
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.record.SleepRecordManager
import com.health.bloodsugar.ui.permission.PermissionReportHelper
import com.hjq.permissions.OnPermissionCallback

class AudioPermissionCallback : OnPermissionCallback {

    override fun onDenied(permissions: MutableList<String>?, 
                          never: Boolean) {
        super.onDenied(permissions, never)
    }

    override fun onGranted(permissions: MutableList<String>?, 
                           all: Boolean) {
        // Runs on any grant, whether or not every requested permission was granted, because the
        // `all` flag is never read.
        AppHelper.reportPermission(CTX.appContext, 
                                   PermissionReportHelper, 
                                   false)
        val entityId = CacheControl.sleepCurrentEntityId
        SleepRecordManager.startWithSleepMonitor(entityId)
    }

}
