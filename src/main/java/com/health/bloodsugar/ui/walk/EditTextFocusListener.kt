/*
 * On focus loss, tidies a BodyActivity number field. An empty field is filled with a fallback: the
 * activity's default for kind 0, or "0" otherwise. A non-empty field gets a lone leading or
 * trailing dot padded with zero, then is clamped to 0..maxValue. Kind 0 checks the activity's
 * primaryValue and other kinds check its secondaryValue, rather than the typed text.
 */
package com.health.bloodsugar.ui.walk

import android.view.View
import android.widget.EditText

/**
 * Focus listener for [BodyActivity] edit fields: on focus loss it fills an empty field and
 * clamps to [minValue]..[maxValue]. [kind] selects which activity value is checked.
 */
class EditTextFocusListener(
    private val maxValue: Float,
    private val kind: Int,
    private val editText: EditText,
    private val activity: BodyActivity,
) : View.OnFocusChangeListener {
    private val minValue = 0f
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            var input = editText.text.toString()
            when (kind) {
                0 -> if (input.isEmpty()) {
                    editText.setText(activity.defaultValue.toString())
                } else {
                    try {
                        if (input.startsWith(".")) input = "0$input"
                        if (input.endsWith(".")) input = "${input}0"
                        // With maxValue 250 and primaryValue 300, the field becomes "250.0"; a
                        // negative value becomes "0.0".
                        input = if (activity.primaryValue < minValue) minValue.toString() else if (activity.primaryValue > maxValue) maxValue.toString() else input
                        editText.setText(input)
                    } catch (e: Exception) {
                    }
                }
                else -> if (input.isEmpty()) {
                    editText.setText("0")
                } else {
                    try {
                        if (input.startsWith(".")) input = "0$input"
                        if (input.endsWith(".")) input = "${input}0"
                        // Same clamp as kind 0, but it checks secondaryValue.
                        input = if (activity.secondaryValue < minValue) minValue.toString() else if (activity.secondaryValue > maxValue) maxValue.toString() else input
                        editText.setText(input)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
