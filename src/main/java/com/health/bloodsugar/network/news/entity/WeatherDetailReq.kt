/*
 * Detail request with a place name and coordinates, the same shape as the current-weather request.
 */
package com.health.bloodsugar.network.news.entity

data class WeatherDetailReq(
    val name: String,
    val lat: Double,
    val lon: Double
)
