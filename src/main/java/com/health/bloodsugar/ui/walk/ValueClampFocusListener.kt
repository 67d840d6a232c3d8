/*
 * On focus loss, tidies a BodyActivity weight field. An empty field gets the converted default
 * value. Otherwise a lone leading or trailing dot is padded with zero, and the field is clamped to
 * minValue..maxValue. The clamp compares the converted weightValue of the activity, not the typed
 * text.
 */
package com.health.bloodsugar.ui.walk

import android.view.View
import android.widget.EditText
import com.health.bloodsugar.ext.convertWeight

/** Focus listener for [BodyActivity] that fills an empty field and clamps the converted value to [minValue]..[maxValue]. */
class ValueClampFocusListener(
    private val minValue: Float,
    private val maxValue: Float,
    private val decimals: Int,
    private val editText: EditText,
    private val activity: BodyActivity,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            var input = editText.text.toString()
            if (input.isEmpty()) {
                // The default goes through convertWeight with the same arguments as the clamp, so
                // both are in the same units and decimals.
                editText.setText(convertWeight(activity.defaultValue, 0, decimals).toString())
            } else {
                try {
                    if (input.startsWith(".")) input = "0$input"
                    if (input.endsWith(".")) input = "${input}0"
                    // With minValue 20, maxValue 300 and a converted weight of 350, the field
                    // becomes "300.0"; a weight inside the range keeps the typed text.
                    input = if (convertWeight(activity.weightValue, 0, decimals) < minValue) {
                        minValue.toString()
                    } else if (convertWeight(activity.weightValue, 0, decimals) > maxValue) {
                        maxValue.toString()
                    } else {
                        input
                    }
                    editText.setText(input)
                } catch (e: Exception) {
                }
            }
        }
    }
}
