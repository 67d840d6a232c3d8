/*
 * Pairs a day string with the WeatherInfo for that day.
 */
package com.health.bloodsugar.ui.weather.model

import com.health.bloodsugar.network.news.entity.WeatherInfo

data class WeatherWeeklyInfo(val day: String, val weatherInfo: WeatherInfo)
