/*
 * Input filter that builds the text an edit would produce and accepts it only if it has at most
 * two decimals and a value inside the range.
 */
package com.health.bloodsugar.ui.walk

import android.text.InputFilter
import android.text.Spanned

/** Input filter for [BodyActivity] allowing at most two decimals and values within the given range. */
class DecimalRangeFilter(
    private val activity: BodyActivity,
    private val minValue: Float,
    private val maxValue: Float,
) : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // Returning "" replaces the inserted text with nothing, so deletions always pass, because
        // their source is already empty.
        return try {
            val keep = dest!!.subSequence(0, dstart)
            val pick = source!!.subSequence(start, end)
            val revert = dest.subSequence(dend, dest.length)
            val input = "" + keep + pick + revert
            val index = input.indexOf(".", 0)
            // Counts the digits after the first dot: "12.3" plus typed "45" gives "12.345", and
            // 6-2-1 = 3 is over the limit.
            if (index != -1 && input.length - index - 1 > 2) return ""
            val value = input.toFloat()
            // The bounds may arrive in either order; the smaller one is used as the lower end.
            if (minValue < maxValue) {
                if (value in minValue..maxValue) null else ""
            } else {
                if (value in maxValue..minValue) null else ""
            }
        } catch (e: NumberFormatException) {
            ""
        }
    }
}
