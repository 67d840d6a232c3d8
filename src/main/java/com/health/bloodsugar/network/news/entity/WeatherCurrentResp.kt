/*
 * Current-weather response; current may be null, and timezone is a required Int.
 */
package com.health.bloodsugar.network.news.entity

data class WeatherCurrentResp(
    val current: WeatherInfo?,
    val timezone: Int
)
