package com.health.bloodsugar.ui.widget.ellipsis

import android.graphics.Paint

object PaintUtils {

    /** Sums the advance widths of every character of [text], truncating to an Int after each step. */
    inline fun getTextWidth(thePaint: Paint, text: String): Int {
        val length = text.length
        val widths = FloatArray(length)
        thePaint.getTextWidths(text, widths)
        var width = 0
        for (i in 0 until length) {
            // Each step drops the fraction, so widths 3.6 and 3.6 sum to 6, not 7.
            width = (width + widths[i]).toInt()
        }
        return width
    }
}
