/*
 * Corrects an input field when it loses focus, with type 0 for the capacity field and any other
 * value for the cup field. Gaining focus does nothing, and only emptied or too-small values are
 * replaced.
 */
package com.health.bloodsugar.ui.main.drinkwater

import android.view.View
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.utils.CapacityUnitUtil

class WaterSettingFocusChangeListener(private val activity: WaterSettingActivity, private val type: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (type == 0) {
            // 如果失去焦点，检验输入是否合法，为空设置成默认值，过小设置成最小值
            if (!hasFocus) {
                val str = activity.binding.capacityInput.text.toString()
                if (str.isEmpty()) {
                    // An emptied capacity field gets the activity's defaultCapacity, converted for
                    // display.
                    activity.binding.capacityInput.setText(CapacityUnitUtil.convertVolume(activity.defaultCapacity).toString())
                } else {
                    try {
                        if (CacheControl.drinkCapacityUnit == "ML") {
                            // In ML, values under 10 become the converted 10, and larger values
                            // are left as typed.
                            if (str.toFloat() < 10f) {
                                activity.binding.capacityInput.setText(CapacityUnitUtil.convertVolume(10f).toString())
                            }
                        } else {
                            var result: Float
                            var value = str
                            // Pads a bare dot, so ".5" becomes "0.5" and "5." becomes "5.0" before
                            // parsing.
                            if (value.startsWith(".")) {
                                value = "0$value"
                            }
                            if (value.endsWith(".")) {
                                value = "${value}0"
                            }
                            result = value.toFloat()
                            // oz最小值，约等于10ml
                            if (result < 0.338f) {
                                result = 0.338f
                            }
                            // The parsed OZ value is written back even when it is in range, so
                            // "5." is shown as "5.0" and "0.1" as "0.338".
                            activity.binding.capacityInput.setText(result.toString())

                        }
                    } catch (e: Exception) {
                    }
                }
            }
        } else {
            if (!hasFocus) {
                val str = activity.binding.cupInput.text.toString()
                if (str.isEmpty()) {
                    // The cup field is refilled with defaultCup only when it is empty.
                    activity.binding.cupInput.setText(activity.defaultCup.toString())
                }
            }
        }
    }
}
