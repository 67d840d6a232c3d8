/*
 * Watches the glucose value input, and only afterTextChanged does any work. After each edit it
 * parses the text and trims it if it is over 999, has more than one digit after a dot, or equals
 * 00. It then schedules a value check after 500 ms. The setText calls re-enter this watcher, so
 * each trimmed text is checked again.
 */
package com.health.bloodsugar.ui.glucose

import android.text.Editable
import android.text.TextWatcher
import kotlin.math.min

internal class ValueTextWatcher(private val activity: GlucoseAddActivity) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // An empty field is treated as 0.
        val value = if (s.isNullOrEmpty()) "0" else s.toString()
        val valueNum = try {
            // Text with a dot or comma has its dots removed before parsing, so 100.5 becomes 1005
            // and counts as over 999 below. Text that cannot be parsed gives 0.
            if (value.contains(".") || value.contains(",")) {
                value.replace(".", "").toFloat()
            } else if (value.startsWith(",")) {
                value.replace(",", ".").toFloat()
            } else {
                value.toFloat()
            }
        } catch (e: Exception) {
            0f
        }
        // Errors from setText or setSelection are swallowed, so the value check at the end is
        // still scheduled.
        try {
            // Drops the last typed character when the value exceeds 999
            if (valueNum > 999f) {
                val start = activity.binding.valueInput.selectionStart
                val removeLast = value.substring(0, value.length - 1)
                activity.binding.valueInput.setText(removeLast)
                // The cursor is restored but capped at 3, e.g. 1000 with the cursor at 4 becomes
                // 100 with the cursor at 3.
                activity.binding.valueInput.setSelection(min(start, 3))
            }

            // Allows at most one decimal digit
            val valSplit = value.split(".")
            // For example, 5.25 splits into 5 and 25, so the last character is dropped, giving
            // 5.2.
            if (valSplit.size > 1) {
                val temp = valSplit[1]
                if (temp.length > 1) {
                    val start = activity.binding.valueInput.selectionStart
                    val removeLast = value.substring(0, value.length - 1)
                    activity.binding.valueInput.setText(removeLast)
                    activity.binding.valueInput.setSelection(min(start, 3))
                }
            }

            // Only the exact text 00 becomes 0 with the cursor after it. Longer leading zeros such
            // as 007 are kept.
            if (value == "00") {
                val tempValue = value.replace("00", "0")
                activity.binding.valueInput.setText(tempValue)
                activity.binding.valueInput.setSelection(1)
            }

        } catch (e: Exception) {
        }
        // This runs on every change, including the watcher's own setText calls, so a trim
        // schedules another check.
        activity.scheduleValueCheck(500)
    }
}
