/*
 * Current weather plus today and next lists, all nullable; SerializedName binds the snake_case
 * JSON keys to camelCase properties.
 */
package com.health.bloodsugar.network.news.entity

import com.google.gson.annotations.SerializedName

data class WeatherDetail(
    val current: WeatherInfo?,
    val timezone: Int = 0,
    @SerializedName("today_list") val todayList: List<WeatherInfo>?,
    @SerializedName("next_list") val nextList: List<WeatherInfo>?
)
