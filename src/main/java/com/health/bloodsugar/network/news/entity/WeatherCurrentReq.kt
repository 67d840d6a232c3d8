/*
 * Current-weather request holding a place name with its latitude and longitude.
 */
package com.health.bloodsugar.network.news.entity

data class WeatherCurrentReq(
    val name: String,
    val lat: Double,
    val lon: Double
)
