package com.health.bloodsugar.ui.weather.location

import com.health.bloodsugar.network.news.NewsApi
import com.health.bloodsugar.ui.weather.model.LocationCity

/**
 * Asks the weather backend where the device is (by its network address), for when the device
 * location cannot be read.
 */
class LocationRepository {
    suspend fun getLocation(): LocationCity? {
        val res = NewsApi.requestWithSimpleApi { getLocation() }
        return if (res.exception == null) res.data?.data?.city else null
    }
}
