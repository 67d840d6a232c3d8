/*
 * Runs a full-screen-intent check on API level 34 and above, then the callback; if either throws,
 * the exception is caught here.
 */
package com.health.bloodsugar.ui.sleep.alarm

import android.os.Build
import com.health.bloodsugar.CustomApp

internal class FullscreenPermissionAction(activity: SleepAlarmSettingActivity, private val callback: () -> Unit) : Function0<kotlin.Unit> {
  override fun invoke() {
    try {
      if (Build.VERSION.SDK_INT >= 34) {
        CustomApp.getFlavorCommon().checkFullScreenIntent()
      }
      callback()
    } catch (e: Exception) {
    }
  }
}
