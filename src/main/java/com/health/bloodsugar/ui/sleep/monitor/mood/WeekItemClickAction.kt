/*
 * Handles a tap on a weekday item in the reminder settings by toggling that day, but refuses to
 * leave no day checked.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.health.bloodsugar.ext.getString2
import com.healthapplines.healthsense.bloodsugarhub.R

internal class WeekItemClickAction(
    private val weekData: RecordMoodReminderSettingActivity.WeekData,
    private val weekAdapter: RecordMoodReminderSettingActivity.WeekAdapter,
    private val textView: TextView
) : (View) -> Unit {

    override fun invoke(it: View) {
        if (weekData.isChecked) {
            var one = false//至少保留选中一天
            if (weekData.isChecked) {
                // True when no other item is checked. For example, with only Monday checked,
                // tapping Monday shows the toast and changes nothing.
                one = weekAdapter.data.none { it != weekData && it.isChecked }
            }
            if (one) {
                ToastUtils.showShort(getString2(R.string.App_Clock_Remind_Limit_One_Day_Remind))
                return
            }
        }
        val select = !weekData.isChecked
        textView.isSelected = select
        // The model state is copied from the view so that both stay in step.
        weekData.isChecked = textView.isSelected

    }

}
