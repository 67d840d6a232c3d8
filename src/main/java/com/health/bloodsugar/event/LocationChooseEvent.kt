/*
 * Carries two City values; data-class equality and copy cover both fields.
 */
package com.health.bloodsugar.event

import com.health.bloodsugar.ui.weather.model.City

data class LocationChooseEvent(val city1: City, val city2: City)
