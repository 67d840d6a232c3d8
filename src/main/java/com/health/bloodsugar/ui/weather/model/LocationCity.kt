package com.health.bloodsugar.ui.weather.model

/**
 * Holds a city's coordinates and its name and admin_name, each with an ascii variant.
 */
data class LocationCity(
    val name: String,
    val name_ascii: String,
    val lat: Double,
    val lon: Double,
    val admin_name: String,
    val admin_name_ascii: String,
)
