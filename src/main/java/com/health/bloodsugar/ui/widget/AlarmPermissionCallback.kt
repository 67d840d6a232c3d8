/*
 * Handles the outcome of a permission request made through the XXPermissions library. On grant, it
 * reports the permission through AppHelper and runs grantedCallback. On denial, it stores the
 * never flag under a fixed MMKV key and shows a NotifyRemindDialog of the drink-water type. In
 * that dialog, the toggle-confirm path reports false through resultCallback only while
 * notifications are off, and the confirm path runs grantedCallback.
 */
package com.health.bloodsugar.ui.widget

import com.health.bloodsugar.CTX
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.notify.NotificationUtils
import com.health.bloodsugar.ui.dialog.NotifyRemindDialog
import com.health.bloodsugar.ui.permission.PermissionReportHelper
import com.health.bloodsugar.utils.MMKVUtils
import com.hjq.permissions.OnPermissionCallback
import androidx.appcompat.app.AppCompatActivity

class AlarmPermissionCallback(
    val grantedCallback: () -> Any,
    val view: RemindView,
    val resultCallback: (Boolean) -> Unit,
) : OnPermissionCallback {
    override fun onDenied(
        permissions: List<String>?,
        never: Boolean,
    ) {
        super.onDenied(permissions, never)
        MMKVUtils.putBoolean("goToNotificationSetting_never", never, false)
        // The show call casts the top activity, so that activity must be an AppCompatActivity when
        // a denial arrives.
        NotifyRemindDialog(
            NotifyRemindDialog.FromType.DRINK_WATER,
            itemToggleConfirm = {
                if (!NotificationUtils.areNotificationsOn(view.context)) {
                    resultCallback(false)
                }
            },
            itemConfirm = {
                grantedCallback()
            },
        )
            .show((CtxActivityManger.topActivity as AppCompatActivity).supportFragmentManager, "NotifyRemindDialog")
    }

    override fun onGranted(
        permissions: List<String>?,
        all: Boolean,
    ) {
        AppHelper.reportPermission(CTX.context, PermissionReportHelper, false)
        grantedCallback()
    }
}
