/*
 * One listener class serves two roles, set apart by which callback fires: a sound list click hands
 * the tapped item to the dialog and closes it, and a picker change updates the activity.
 */
package com.health.bloodsugar.ui.sleep.alarm

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.library.picker.number.NumberPicker

class PickerListener(private val target: Any, private val extra: Any) : OnItemClickListener, NumberPicker.OnValueChangeListener {
  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    // These casts assume the instance was built with the sound dialog and its adapter; other types
    // throw ClassCastException.
    val dialogFragment = target as AlarmSoundSelectDialog
    val soundAdapter = extra as AlarmSoundSelectDialog.RvAdapter
    dialogFragment.onResult(soundAdapter.getItem(position))
    dialogFragment.dismiss()
  }

  override fun onValueChange(index: Int) {
    val activity = target as SleepAlarmSettingActivity
    // An index outside the array bounds throws here before any activity state changes.
    val pickerValues = extra as Array<String>
    activity.pickedValue = pickerValues[index]
    activity.updateDelayText()
    activity.updatePreview()
  }
}
