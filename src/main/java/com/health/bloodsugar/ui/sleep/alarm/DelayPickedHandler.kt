/*
 * Applies a newly picked delay by storing it on the activity and then rewriting the delay label in
 * one of two formats.
 */
package com.health.bloodsugar.ui.sleep.alarm

import com.health.bloodsugar.databinding.ActivitySleepAlarmSettingBinding
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R

internal class DelayPickedHandler(private val activity: SleepAlarmSettingActivity, private val binding: ActivitySleepAlarmSettingBinding) : Function1<Long, kotlin.Unit> {
  override fun invoke(delay: Long) {
    activity.delayTime = delay
    val second = DateUtils.getSecond(delay)
    // A positive seconds part selects the minutes-and-seconds string; otherwise only the minutes
    // are shown, so a whole-minute delay leaves out seconds.
    if (second > 0) {
      binding.delayTimeText.text = String.format(activity.getString(R.string.App_Clock_Set_Delay), DateUtils.getMinute(activity.delayTime).toString(), second.toString())
    } else {
      binding.delayTimeText.text = String.format(activity.getString(R.string.App_Sleep_Content58), DateUtils.getMinute(activity.delayTime).toString())
    }
  }
}
