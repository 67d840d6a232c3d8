/*
 * Converts dp to whole pixels: at density 3, 10.2 dp gives 30.6 + 0.5 = 31.1, truncated to 31 px.
 */
package com.ui.basers.util

import android.content.res.Resources

object DisplayUtil {
    /** dp to px with the system display metrics, rounded to the nearest pixel. */
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Float): Int = dp2px(dp)
}
