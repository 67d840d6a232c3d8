/*
 * Handles a permission result from the alarm settings screen: a grant reports it and runs
 * grantCallback at once, while a denial stores the never flag and shows a guide dialog.
 */
package com.health.bloodsugar.ui.sleep.alarm

import com.health.bloodsugar.CTX
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.ui.dialog.NoticeGuideDialog
import com.health.bloodsugar.ui.permission.PermissionReportHelper
import com.health.bloodsugar.utils.MMKVUtils
import com.hjq.permissions.OnPermissionCallback

class CheckAlarmPermissionCallback(private val activity: SleepAlarmSettingActivity, private val grantCallback: () -> Unit) : OnPermissionCallback {
  override fun onDenied(permissions: MutableList<String>, never: Boolean) {
    super.onDenied(permissions, never)
    MMKVUtils.putBoolean("goToNotificationSetting_never", never, false)
    // The guide dialog runs grantCallback only if it reports a grant, so a refusal there leaves
    // the flow stopped.
    NoticeGuideDialog { granted -> if (granted) grantCallback() }
        .showIfNotAdded(activity.supportFragmentManager)
  }
  override fun onGranted(permissions: MutableList<String>, all: Boolean) {
    AppHelper.reportPermission(CTX.context, PermissionReportHelper, false)
    // This runs even when all is false, so a partial grant is treated as success.
    grantCallback()
  }
}
