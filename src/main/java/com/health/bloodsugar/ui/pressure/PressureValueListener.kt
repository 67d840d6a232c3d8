/*
 * Writes a number picker's new value into the matching field of the add screen's pressure record.
 * valueType chooses the field, and any change hides the hand image.
 */
package com.health.bloodsugar.ui.pressure

import android.view.View
import com.library.picker.number.NumberPicker

class PressureValueListener(
    val activity: PressureAddActivity,
    val valueType: Int,
) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(newValue: Int) {
        // 0: systolic picker, 1: diastole picker, otherwise: pulse picker
        when (valueType) {
            0 -> {
                activity.binding.ivHand.visibility = View.GONE
                // When pressureEntity is null the value is dropped, but the hand is still hidden.
                activity.pressureEntity?.systolic = newValue
            }
            1 -> {
                activity.binding.ivHand.visibility = View.GONE
                activity.pressureEntity?.diastole = newValue
            }
            else -> {
                activity.binding.ivHand.visibility = View.GONE
                activity.pressureEntity?.pulse = newValue
            }
        }
    }
}
