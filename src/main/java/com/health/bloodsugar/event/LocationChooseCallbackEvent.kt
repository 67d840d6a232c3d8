/*
 * Carries one selected City; data class, so equality follows that city.
 */
package com.health.bloodsugar.event

import com.health.bloodsugar.ui.weather.model.City

data class LocationChooseCallbackEvent(val selectCity: City)
