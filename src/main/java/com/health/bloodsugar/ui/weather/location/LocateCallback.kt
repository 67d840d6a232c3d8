/*
 * Receives position and error callbacks from the location library. Each position is logged and
 * then geocoded through CityOrient.startGeocoder, with the given orient and listener, on an
 * IO-dispatcher coroutine. Each error goes to CityOrient.reportLocateError.
 */
package com.health.bloodsugar.ui.weather.location

import android.location.Location
import com.pritetix.errors.ErrorCallback
import com.pritetix.errors.ErrorCodes
import com.pritetix.location.PositionChangedCallback
import com.health.bloodsugar.utils.logDebugWithTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hands located positions to the orient's geocoder and reports locate errors to the listener.
 */
class LocateCallback(
    private val orient: CityOrient, private val listener: OnLocateListener,
    private val mode: Int
) : PositionChangedCallback, ErrorCallback {

    override fun onPositionChanged(location: Location?) {
        when (mode) {
            0 -> {
                logDebugWithTag("CityOrient onPositionChanged Location = $location", CityOrient.TAG)
                // A new CoroutineScope for each position moves geocoding off the callback thread,
                // and nothing here keeps or cancels that coroutine.
                CoroutineScope(Dispatchers.IO).launch { CityOrient.startGeocoder(location!!, orient, listener) }
            }
            else -> {
                logDebugWithTag("CityOrient onPositionChanged Location = $location", CityOrient.TAG)
                CoroutineScope(Dispatchers.IO).launch { CityOrient.startGeocoder(location!!, orient, listener) }
            }
        }
    }


    override fun onError(codes: ErrorCodes) {
        // Every library error is reported with code -2, and its ErrorCodes value reaches the
        // listener only as text.
        CityOrient.reportLocateError(listener, -2, codes.toString())
    }
}
