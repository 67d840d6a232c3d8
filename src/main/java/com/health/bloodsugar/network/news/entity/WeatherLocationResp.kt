/*
 * Response wrapper holding a single LocationCity in its city field.
 */
package com.health.bloodsugar.network.news.entity

import com.health.bloodsugar.ui.weather.model.LocationCity

data class WeatherLocationResp(
    val city: LocationCity
)
