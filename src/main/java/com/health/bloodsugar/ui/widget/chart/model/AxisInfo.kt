/*
 * Holds one axis tick: index, numeric value, pixel position in the view, label and visibility.
 * convAxisInfo builds ticks from label strings.
 */
package com.health.bloodsugar.ui.widget.chart.model

data class AxisInfo (
    val index: Int = 0,// 索引
    val value: Float = 0f,// 实际值
    var valueInChar: Float = 0f,// 真正实在View中的位置
    val showText: String  = value.toString(),
    val isShow: Boolean = true,
) {
    fun deepCopy(): AxisInfo {
        return AxisInfo(index, value, valueInChar, showText, isShow)
    }

    companion object {
        fun convAxisInfo(yInfo: Array<String>, yValue: IntArray? = null): List<AxisInfo> {
            return yInfo.mapIndexed { index, text ->
                AxisInfo(index, (yValue?.get(index) ?: text.toInt()).toFloat(), 0f, text, true)
            }
        }
    }
}
