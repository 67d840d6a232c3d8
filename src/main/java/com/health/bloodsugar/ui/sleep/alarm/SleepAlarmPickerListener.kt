/*
 * Forwards list clicks and number picker changes to the alarm setting activity; any value change,
 * whatever the type, updates the picked time and then refreshes the alarm settings, while an item
 * click only refreshes.
 */
package com.health.bloodsugar.ui.sleep.alarm

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.library.picker.number.NumberPicker

class SleepAlarmPickerListener(private val activity: SleepAlarmSettingActivity, private val type: Int) : OnItemClickListener, NumberPicker.OnValueChangeListener {
    /**
     * The clicked position and view are ignored.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.refreshAlarmSetting()
    }

    override fun onValueChange(value: Int) {
        when (type) {
            1 -> {
                activity.updatePickedTime()
                activity.refreshAlarmSetting()
            }
            else -> {
                activity.updatePickedTime()
                activity.refreshAlarmSetting()
            }
        }

    }
}
