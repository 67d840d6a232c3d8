/*
 * Click listener that closes the alarm settings activity by finishing it.
 */
package com.health.bloodsugar.ui.sleep.alarm

import android.view.View

class CloseClickListener(private val activity: SleepAlarmSettingActivity) : View.OnClickListener {
  override fun onClick(view: View) {
    activity.finish()
  }
}
