/*
 * Uses the picker's new value as an index into displayedValues and stores that label in the
 * activity's selectedValue.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import com.library.picker.number.NumberPicker

class DisplayedValueListener(val activity: RecordMoodReminderSettingActivity, private val displayedValues: Array<String>) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(newVal: Int) {
        activity.selectedValue = displayedValues[newVal]
    }
}
