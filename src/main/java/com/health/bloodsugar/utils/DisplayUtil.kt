/*
 * Converts dp to pixels and reads the screen width from the system-wide display metrics of
 * Resources.getSystem().
 */
package com.health.bloodsugar.utils

import android.content.res.Resources
import android.util.TypedValue

/**
 * 操作DisplayMatrics类的实用程序类
 */
object DisplayUtil {

    /**
     * 将dp值转换为px值，用于在屏幕上设置视图的尺寸
     * @param dp dp值
     * @return 转换后的px值
     */
    fun dpToPx(dp: Float): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        // toInt truncates: 10 dp at density 2.75 is 27.5, returned as 27.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics).toInt()
    }

    /**
     * 获取设备屏幕宽度
     * @return 屏幕宽度
     */
    fun getScreenWidth(): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        return displayMetrics.widthPixels
    }
}
