package com.health.bloodsugar.ui.weather.location

import com.health.bloodsugar.ui.weather.model.City

/**
 * CityLocation sets locateState in each callback, then refreshes weather. onChoose is suspend, so
 * it must be called from a coroutine.
 */
interface OnLocateListener {
    /**
     * on located callback
     *
     * @param geoCoderCityName geoCoderCityName
     * @param latitude         latitude
     * @param longitude        longitude
     */
    fun onLocated(geoCoderCityName: String, latitude: Double, longitude: Double)

    /**
     * on choose callback
     *
     * @param oldCity oldCity
     * @param newCity newCity
     */
    suspend fun onChoose(oldCity: City, newCity: City)

    /**
     * on error callback
     *
     * @param code error code
     * @param msg  error message
     */
    fun onError(code: Int, msg: String)
}
