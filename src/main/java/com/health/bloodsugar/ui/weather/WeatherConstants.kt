/*
 * An empty singleton object with no members, in the weather UI package.
 */
package com.health.bloodsugar.ui.weather

object WeatherConstants
