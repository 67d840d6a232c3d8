/*
 * Handles the confirm button of the camera permission dialog: with requestCamera it sets
 * cameraRequested and opens the app permission settings page, otherwise it hands fallback to the
 * activity's showPermissionFallback.
 */
package com.health.bloodsugar.ui.rate

import com.health.bloodsugar.ui.base.BaseViewModel
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

/**
 * 权限弹窗确认回调
 */
class PermissionDialogAction(
    private val requestCamera: Boolean,
    private val activity: HeartRateActivity<*>,
    private val fallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (requestCamera) {
            activity.cameraRequested = true
            XXPermissions.startPermissionActivity(activity, listOf(Permission.CAMERA))
        } else {
            activity.showPermissionFallback(fallback)
        }
    }
}
