/*
 * Mixes two ARGB colors channel by channel in proportion to a scroll ratio, so a toolbar color can
 * move from one to the other as content scrolls.
 */
package com.health.bloodsugar.utils

object ToolbarUtils {

    /**
     * 混合颜色的函数
     * @param ratio 滑动比例，范围在 [0.0, 1.0]
     * @param startColor 起始颜色
     * @param endColor 结束颜色
     * @return 混合后的颜色
     */
    fun blendColors(ratio: Float, startColor: Int, endColor: Int): Int {
        // 分解颜色为 RGBA 组件
        val startA = (startColor shr 24) and 0xFF
        val startR = (startColor shr 16) and 0xFF
        val startG = (startColor shr 8) and 0xFF
        val startB = startColor and 0xFF

        // shr keeps the sign, but masking with 0xFF still yields 0 to 255, so an alpha above 0x7F
        // is read correctly.
        val endA = (endColor shr 24) and 0xFF
        val endR = (endColor shr 16) and 0xFF
        val endG = (endColor shr 8) and 0xFF
        val endB = endColor and 0xFF

        // 计算混合后的颜色组件
        val a = startA + ((endA - startA) * ratio).toInt()
        // toInt truncates toward zero: at ratio 0.5 from 0x00 to 0xFF a channel becomes 0 + 127 =
        // 127.
        val r = startR + ((endR - startR) * ratio).toInt()
        val g = startG + ((endG - startG) * ratio).toInt()
        val b = startB + (ratio * (endB - startB)).toInt()

        // 重新组合颜色
        return (a shl 24) or (r shl 16) or (g shl 8) or b
    }
}
