/*
 * Location request values: coordinates default to null and names default to empty strings. Only
 * city_name_ascii can be reassigned after construction.
 */
package com.health.bloodsugar.network.news.entity

data class LocationReqInfo(
    val lat: Double? = null,
    val lon: Double? = null,
    val iso: String = "",
    val admin_name_ascii: String = "",
    var city_name_ascii: String = "",
    val sub_city_name_ascii: String = ""
)
