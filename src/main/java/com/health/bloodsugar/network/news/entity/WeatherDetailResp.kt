/*
 * Wraps a nullable WeatherDetail, so callers must handle a response with no detail.
 */
package com.health.bloodsugar.network.news.entity

data class WeatherDetailResp(
    val detail: WeatherDetail?
)
