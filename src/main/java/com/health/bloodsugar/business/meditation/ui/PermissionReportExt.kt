package com.health.bloodsugar.business.meditation.ui

import android.content.Context
import com.health.bloodsugar.ui.permission.PermissionReportHelper

/** Uploads the permission state once a permission has been answered. */
object PermissionReportExt {
    @JvmStatic
    fun reportPermission(context: Context, reporter: PermissionReportHelper, isForced: Boolean) {
        reporter.uploadPermission(context, isForced)
    }
}
