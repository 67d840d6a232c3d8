package com.health.bloodsugar.network.news.entity

/**
 * Sunrise and sunset in seconds; WeatherInfo multiplies them by 1000 before formatting.
 */
data class WeatherSunSet(
    val sunrise: Long,
    val sunset: Long
)
