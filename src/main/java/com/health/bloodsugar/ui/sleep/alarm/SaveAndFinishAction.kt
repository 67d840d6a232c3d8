/*
 * Saves the settings read from the binding, then finishes the activity, so the save happens before
 * the screen closes.
 */
package com.health.bloodsugar.ui.sleep.alarm

import com.health.bloodsugar.databinding.ActivitySleepAlarmSettingBinding

internal class SaveAndFinishAction(private val activity: SleepAlarmSettingActivity, private val binding: ActivitySleepAlarmSettingBinding) : Function0<kotlin.Unit> {
  override fun invoke() {
    activity.saveSettings(binding)
    activity.finish()
  }
}
