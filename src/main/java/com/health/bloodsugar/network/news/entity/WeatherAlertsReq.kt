/*
 * Alerts request with a place name, coordinates, and a location version and id.
 */
package com.health.bloodsugar.network.news.entity

data class WeatherAlertsReq(
    val name: String,
    val lat: Double,
    val lon: Double,
    val location_version: Int,
    val location_id: Int
)
