/*
 * Holds wind speed and direction in degrees, and formats them into a localized quadrant label with
 * the speed truncated to an integer.
 */
package com.health.bloodsugar.network.news.entity

import android.content.Context
import com.healthapplines.healthsense.bloodsugarhub.R

data class WeatherWind(
    var speed: Float?,
    val deg: Float?
) {
    // 获取风向的描述
    fun getWindDes(context: Context): String? {
        if (deg == null || speed == null)
            return null
        // Quadrants are half-open, so 90f counts as SE; negative, NaN or 270f-and-above degrees
        // fall to NW.
        return when {
            deg >= 0f && deg < 90f -> context.getString(R.string.App_NE_WINDS, speed!!.toInt().toString())
            deg >= 90f && deg < 180f -> context.getString(R.string.App_SE_WINDS, speed!!.toInt().toString())
            deg >= 180f && deg < 270f -> context.getString(R.string.App_SW_WINDS, speed!!.toInt().toString())
            else -> context.getString(R.string.App_NW_WINDS, speed!!.toInt().toString())
        }
    }
}
