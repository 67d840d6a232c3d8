/*
 * Input filter that accepts an edit only when the resulting text parses as a float between 1 and
 * maxValue, in either order, or when maxValue is -1. A lone "." typed into an empty field becomes
 * "0.".
 */
package com.health.bloodsugar.ui.dialog

import android.text.InputFilter
import android.text.Spanned

class InputFilterMinMax(private val maxValue: Float) : InputFilter {

    private val minValue: Float = 1f

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence?
    {
        try {
            if (source == ".") {
                if (dest.toString().isEmpty()) {
                    return "0."
                }
            }
            // This builds the candidate text by replacing dest's dstart..dend range with source.
            val tempSource = dest.subSequence(0, dstart).toString() +
                    source + dest.subSequence(dend, dest.length)
            val input =  tempSource.toFloat()
            // For example, with maxValue 300, typing 5 after 32 gives 325, which is rejected,
            // while typing 0 into an empty field gives 0.0, below 1, also rejected.
            if (if (maxValue > minValue) input in minValue..maxValue else input in maxValue..minValue || maxValue == -1f) {
                return null
            }
        } catch (nfe: Exception) {
            // ignore
        }
        // Returning "" drops the typed characters. For a deletion the source is already empty, so
        // the deletion still goes through.
        return ""
    }
}
