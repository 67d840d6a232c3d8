/*
 * Declares an empty singleton object with no members.
 */
package com.health.bloodsugar.ui.weather.pop

object WeatherPopFactory
