package com.pritetix

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import app.callbacks.MultiCallback
import com.pritetix.errors.ErrorCallback
import com.pritetix.errors.ErrorCodes
import com.pritetix.errors.PermissionUndefinedException
import com.pritetix.location.PositionChangedCallback
import com.pritetix.permission.LocationPermission
import com.pritetix.permission.PermissionManager
import com.pritetix.permission.PermissionUtils

/** Device position through the framework's LocationManager. */
class PriteTix {
    private var locationManager: LocationManager? = null
    private var listener: LocationListener? = null

    @Throws(PermissionUndefinedException::class)
    fun getLocationPermission(context: Context): LocationPermission {
        if (!PermissionUtils.hasPermissionInManifest(context, Manifest.permission.ACCESS_COARSE_LOCATION) &&
            !PermissionUtils.hasPermissionInManifest(context, Manifest.permission.ACCESS_FINE_LOCATION)
        ) throw PermissionUndefinedException()
        return PermissionManager.getLocationPermission(context)
    }

    /** Reports the positions of the best enabled provider until [stopPositionUpdates]. */
    @SuppressLint("MissingPermission")
    fun startPositionUpdates(
        context: Context,
        forceAndroidLocationManager: Boolean,
        positionChangedCallback: PositionChangedCallback,
        errorCallback: ErrorCallback
    ) {
        val permission = try {
            getLocationPermission(context)
        } catch (e: PermissionUndefinedException) {
            errorCallback.onError(ErrorCodes.permissionDefinitionsNotFound)
            return
        }
        if (permission == LocationPermission.denied) {
            errorCallback.onError(ErrorCodes.permissionDenied)
            return
        }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) }
        if (provider == null) {
            errorCallback.onError(ErrorCodes.locationServicesDisabled)
            return
        }
        stopPositionUpdates()
        val locationListener = LocationListener { positionChangedCallback.onPositionChanged(it) }
        locationManager = manager
        listener = locationListener
        manager.requestLocationUpdates(provider, 0L, 0f, locationListener, Looper.getMainLooper())
    }

    fun stopPositionUpdates() {
        listener?.let { locationManager?.removeUpdates(it) }
        listener = null
    }

    /** One position or one error, whichever comes first; the updates stop with it. A position the device already found answers at once. */
    @SuppressLint("MissingPermission")
    fun getCurrentLocation(
        context: Context,
        forceAndroidLocationManager: Boolean,
        callback: PositionChangedCallback,
        errorCallback: ErrorCallback
    ) {
        val replySubmitted = BooleanArray(1)
        val onPosition = MultiCallback(this, replySubmitted, 7, callback)
        startPositionUpdates(context, forceAndroidLocationManager,
            onPosition, MultiCallback(this, replySubmitted, 7, errorCallback))
        if (!replySubmitted[0]) listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstNotNullOfOrNull { locationManager?.getLastKnownLocation(it) }?.let { onPosition.onPositionChanged(it) }
    }
}
