/*
 * Click handler for one weekday chip that flips both the chip's selection and the day's data, then
 * refreshes the preview; it will not deselect the last selected day and shows a toast instead.
 */
package com.health.bloodsugar.ui.sleep.alarm

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.health.bloodsugar.ext.getString2
import com.healthapplines.healthsense.bloodsugarhub.R

internal class WeekToggleClick(private val data: SleepAlarmSettingActivity.WeekData, private val adapter: SleepAlarmSettingActivity.WeekAdapter, private val view: TextView, private val activity: SleepAlarmSettingActivity) : Function1<View, kotlin.Unit> {
  override fun invoke(clickedView: View) {
    // At least one day has to stay selected
    if (data.selected) {
      val someOneSelected = adapter.data.any { it != data && it.selected }
      if (!someOneSelected) {
        ToastUtils.showShort(getString2(R.string.App_Clock_Remind_Limit_One_Day_Remind))
        return
      }
    }
    // The view is flipped first, and the data then copies its state, which keeps the two in step.
    view.setSelected(!data.selected)
    data.selected = view.isSelected
    activity.updatePreview()
  }
}
