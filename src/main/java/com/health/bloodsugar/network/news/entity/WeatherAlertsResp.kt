/*
 * Alerts response tagged with a location version and id; its alerts list can be reassigned.
 */
package com.health.bloodsugar.network.news.entity

data class WeatherAlertsResp(
    val location_version: Int,
    val location_id: Int,
    var alerts: List<Alerts>
)
