/*
 * Accepts an edit only when the text it would produce is a whole number from 1 to 10.
 */
package com.health.bloodsugar.ui.main.drinkwater

import android.text.InputFilter
import android.text.Spanned

class WaterCapacityInputFilter(val activity: WaterSettingActivity) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        try {
            // Builds the would-be text, so typing "1" after "5" gives "51", which is outside the
            // range, and returning "" drops the input.
            val newString = StringBuilder()
                .append(dest.subSequence(0, dstart))
                .append(source.subSequence(start, end))
                .append(dest.subSequence(dend, dest.length)).toString()

            val num = newString.toInt()
            if (num in 1..10) {
                return null
            }
        } catch (e: NumberFormatException) {
        }
        return ""
    }
}
