/*
 * Holds one time slot's icon, description, temperature and wind colour, plus mutable offsets and
 * text fields that start at zero or empty and can be set after construction.
 */
package com.health.bloodsugar.ui.weather.widget

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * Only the constructor fields take part in equals, hashCode and copy; the offsets and text
 * properties below are left out.
 */
data class DayWeatherPoint(
    val time: String,     //时间
    @DrawableRes
    val weatherRes: Int,  //天气
    val weather: String, //天气描述标语
    val temperature: Int, //温度
    @ColorRes
    val wind: Int,       //风力大小颜色
    val windDesc: String,
    //时间格式化方式
    val dateFormat: String?
) {
    //点相对于文字title的偏移量x
    var offsetX: Float = 0f

    //点相对于文字title的偏移量y
    var offsetY: Float = 0f

    //标题
    var label: String = ""

    //天气描述
    var subtitle: String = ""

    //风力信息
    var detail: String = ""

    //数据点上显示的数值信息
    var hint: String = ""
}
