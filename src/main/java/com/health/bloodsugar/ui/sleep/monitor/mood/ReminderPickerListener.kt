/*
 * Calls activity.updateReminderTime on every picker change, whatever kind is. newVal is not passed
 * along.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import com.library.picker.number.NumberPicker

class ReminderPickerListener(val activity: RecordMoodReminderSettingActivity, val kind: Int): NumberPicker.OnValueChangeListener {
    override fun onValueChange(newVal: Int) {
        when(kind) {
            0 -> {
                activity.updateReminderTime()
            }
            else -> {
                activity.updateReminderTime()
            }
        }
    }
}
