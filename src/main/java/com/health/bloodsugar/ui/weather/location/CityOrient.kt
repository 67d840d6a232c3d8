/*
 * Finds the user's current city and keeps the chosen one as JSON in MMKV under
 * "mm_key_location_city". locate checks location permission through PriteTix. Without at least
 * whileInUse it asks LocationRepository for a city. With permission it takes a device fix,
 * reverse-geocodes it with the Android Geocoder, queries the repository, and picks the results to
 * report. Results reach an OnLocateListener as onLocated, onChoose or onError. A wrapper listener
 * in locate records the geocoded city and can post flowbus events. The getters read the stored
 * city and fall back to OrientConst's default city when its name or coordinates are empty.
 */
package com.health.bloodsugar.ui.weather.location

import android.content.Context
import android.location.Geocoder
import android.location.Location
import com.blankj.utilcode.util.GsonUtils
import com.common.android.flowbus.post
import com.pritetix.PriteTix
import com.pritetix.errors.PermissionUndefinedException
import com.pritetix.permission.LocationPermission
import com.health.bloodsugar.CTX
import com.health.bloodsugar.event.LocationChooseEvent
import com.health.bloodsugar.event.LocationEvent
import com.health.bloodsugar.network.news.entity.LocationReqInfo
import com.health.bloodsugar.ui.weather.model.City
import com.health.bloodsugar.ui.weather.model.LocationCity
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.logDebugWithTag
import com.health.bloodsugar.utils.logErrorWithTag
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CityOrient {

    /**
     * Created on first access. locate reads the permission state and the current fix through it,
     * and each locate call makes a fresh CityOrient, so a fresh instance.
     */
    val geoLocator by lazy {
        PriteTix()
    }

    private val locationRepository : LocationRepository by lazy {
        LocationRepository()
    }

    /**
     * Maps the repository's LocationCity to a City. name_ascii fills both cityName and
     * cityNameAscii, admin_name_ascii fills both state fields, lon becomes lng, and country, iso
     * and timezone stay empty. Any exception from the request is swallowed, so callers only ever
     * see a City or null.
     */
    private suspend fun locationForService(): City? {
        try {
            val result: LocationCity? = locationRepository.getLocation()
            return result?.let {
                City("",
                    "",
                    lat = it.lat,
                    lng = it.lon,
                    cityName = it.name_ascii,
                    stateName = it.admin_name_ascii,
                    cityNameAscii = it.name_ascii,
                    stateNameAscii = it.admin_name_ascii,
                    timezone = ""
                )
            }
        } catch (e: Exception) {

            // 接口异常
        }

        // Reached only after the catch, because a successful call already returned from inside the
        // try, possibly with null.
        return null
    }

    companion object {

        val TAG : String = "CityOrient"

        private fun postLocationEvent(code : Int, msg : String) {
            LocationEvent(code, msg).post()
        }

        /**
         * Logs the failure before forwarding it. With a null listener the error is only logged.
         */
        fun reportLocateError(listener: OnLocateListener?, code : Int, msg : String) {
            logErrorWithTag("CityOrient onGetCurrentLocationError code=$code, msg=$msg", TAG)
            listener?.onError(code, msg)
        }

        /**
         * Deserializes a new City on every call, so changing a returned instance has no effect on
         * storage until saveCity writes it back. A parse failure is caught and gives null, just
         * like a missing city.
         */
        suspend fun getCity() : City? {

            return withContext(Dispatchers.IO) {
                try {
                    val string = MMKVUtils.getString("mm_key_location_city", useDefault = false)
                    val city =  GsonUtils.getGson().fromJson(string,City::class.java)
                    city
                } catch (e : Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }

        @JvmStatic
        suspend fun getCityName() : String {
            // A missing stored city gives "" rather than the default. Only a stored city with an
            // empty cityName falls back to the default city's cityName.
            var cityName = getCity()?.let {
                it.cityName
            } ?: return ""
            if (cityName.isEmpty()) {
                cityName = OrientConst.getDefaultCity().cityName
            }
            return cityName
        }

        @JvmStatic
        suspend fun getCurrentCityDisplayName() : String {
            // Same rule as getCityName, but the fallback is the default city's displayCityName.
            var cityName = getCity()?.let {
                it.cityName
            } ?: return ""
            if (cityName.isNotEmpty()) {
                return  cityName
            }
            cityName =  OrientConst.getDefaultCity().displayCityName
            return cityName
        }

        /**
         * Joins the names with a comma and no space, for example "Austin" and "Texas" give
         * "Austin,Texas". An empty state gives just "Austin", and an empty city name gives the
         * default city's "cityName,stateName".
         */
        @JvmStatic
        suspend fun getCurrentCityName() : String {
            val city = getCity()?.let {
                it
            } ?: return ""
            var cityName = city.cityName
            val stateName = city.stateName
            if (cityName.isNotEmpty()) {
                if (stateName.isNotEmpty()) {
                    cityName = "$cityName,$stateName"
                }
            } else {
                val defaultCity =  OrientConst.getDefaultCity()
                cityName = "${defaultCity.cityName},${defaultCity.stateName}"
            }
            logDebugWithTag("CityOrient getCurrentCityName[$cityName]", TAG)
            return cityName
        }

        /**
         * ASCII form of getCurrentCityName built from cityNameAscii and stateNameAscii. The
         * empty-name fallback takes the default city's cityName and stateName fields.
         */
        suspend fun getCurrentCityNameASCII() : String {
            val city = getCity()?.let {
                it
            } ?: return ""
            var cityNameAscii = city.cityNameAscii
            val stateNameAscii = city.stateNameAscii
            if (cityNameAscii.isNotEmpty()) {
                if (stateNameAscii.isNotEmpty()) {
                    cityNameAscii = "$cityNameAscii,$stateNameAscii"
                }
            } else {
                val defaultCity =  OrientConst.getDefaultCity()
                cityNameAscii = "${defaultCity.cityName},${defaultCity.stateName}"
            }
            logDebugWithTag("CityOrient getCurrentCityName[$cityNameAscii]", TAG)
            return cityNameAscii
        }

        /**
         * Returns (city, state). A stored city with an empty state gives ("Austin", ""), an empty
         * city name gives the default pair, and no stored city gives ("", "").
         */
        @JvmStatic
        suspend fun getCurrentCityState() : Pair<String, String> {

            val city = getCity()?.let {
                it
            } ?: return Pair("", "")
            var result : Pair<String, String> = if (city.cityName.isNotEmpty()) {
                if (city.stateName.isNotEmpty()) {
                    Pair(city.cityName, city.stateName)
                } else {
                    Pair(city.cityName, "")
                }
            } else {
                val defaultCity = OrientConst.getDefaultCity()
                Pair(defaultCity.cityName, defaultCity.stateName)
            }
            logDebugWithTag("CityOrient getCurrentCityState[$result]", TAG)
            return result
        }

        /**
         * The pair is (longitude, latitude), not (lat, lng). The default coordinates are used only
         * when both stored values are exactly 0.0. For example, lat 0.0 with lng 12.5 is returned
         * as (12.5, 0.0).
         */
        suspend fun getCurrentLonLat() : Pair<Double, Double> {
            val city = getCity()?.let {
                it
            } ?: return Pair(0.0, 0.0)
            var lng = city.lng
            var lat = city.lat
            if ( lng != 0.0 || lat != 0.0 ) {
                return Pair(lng, lat)
            }
            val defaultCity = OrientConst.getDefaultCity()
            return Pair(defaultCity.lng, defaultCity.lat)
        }

        /**
         * With no stored city the answer is false. A stored city name, or the local-modify flag,
         * makes it true. Otherwise the stored first timestamp is compared in seconds against now.
         * With a first timestamp of 1000, a current time of 87400 still gives false, and 87401
         * gives true.
         */
        suspend fun isGuideHidden() : Boolean {
            val city = getCity()?.let {
                it
            } ?: return false
            if (city.cityName.isNotEmpty()) {
                return true
            }
            var isOpenFromLocal = MMKVUtils.getBoolean("mm_key_location_open_modify_from_local")

            val firstTipTimestamp = MMKVUtils.getInt("mm_key_boot_first_timestamp", useDefault = false)

            if (isOpenFromLocal) {
                return true
            }

            val day  = 24 * 60 * 60L

            val current = System.currentTimeMillis()/1000

            if (current - firstTipTimestamp <= day) {
                return false
            }

            return true
        }

        /**
         * Counts as changed when nothing is stored, when either name differs, or when the stored
         * lng is exactly 0.0, even if both names match.
         */
        suspend fun isLocationChange(cityName : String, stateName: String): Boolean {
            val city = getCity()
            if (city == null) {
                return true
            }
            if (city.cityName == cityName && city.stateName == stateName && city.lng != 0.0) {
                return false
            }
            return true
        }

        /**
         * The manual flag is written before, and outside, the IO block. Starts from the stored
         * city, or from one built from the arguments, then always overwrites lat and lng. Each
         * name field is overwritten only when its argument is non-null, so a null keeps the
         * previously stored value. The result is written back under the same key.
         */
        suspend fun saveCity(useManual : Boolean, cityName: String?, cityNameAscii : String?, stateName: String?, stateNameAscii: String?, lng: Double, lat: Double) {
            MMKVUtils.putBoolean("mm_key_location_use_manual", useManual, useDefault = false)
            withContext(Dispatchers.IO) {
                var cityTemp = getCity() ?: City("", "", lat, lng, cityName ?: "", stateName ?: "", cityNameAscii ?: "", stateNameAscii ?: "", "")

                cityTemp = cityTemp.apply {
                    this.lat = lat
                    this.lng = lng
                    cityName?.let { this.cityName = it }

                    stateName?.let { this.stateName = it }

                    stateNameAscii?.let { this.stateNameAscii = it }

                    cityNameAscii?.let { this.cityNameAscii = it }
                }
                MMKVUtils.putObject(cityTemp, "mm_key_location_city", useDefault = false)
            }
        }

        /**
         * 用户选择city
         */
        @JvmStatic
        suspend fun saveUserChoose(city: City, manual: Boolean, force: Boolean) {
            // The city is written only when it differs from the stored one by isLocationChange, or
            // when force is set. Otherwise the call leaves storage untouched, including the manual
            // flag.
            val isLocationChanged = isLocationChange(city.cityName, city.stateName)
            logErrorWithTag("                    city.lat=${city.lat}",TAG)
            if (isLocationChanged || force) {
                saveCity(manual, city.cityName, city.cityNameAscii, city.stateName, city.stateNameAscii, city.lng, city.lat)
            }
        }


        // 检查权限
        fun locate(context: Context,   notifyEnabled : Boolean = false, listener : OnLocateListener? = null) {


            // A new instance per call, so every locate uses its own PriteTix and repository
            // objects.
            val cityOrient = CityOrient()

            // Wraps the caller's listener. The caller's listener is always invoked after the
            // storage step, and events are posted only when notifyEnabled is set.
            val locateListener : OnLocateListener = object : OnLocateListener {
                override fun onLocated(geoCoderCityName: String, lon: Double, lat: Double) {
                    // A fix with no usable place name writes null under the GPS city key. A
                    // LocationEvent with code 0 and an empty message is posted.
                    MMKVUtils.putObject(null, "mm_key_gps_location_city", useDefault = false)
                    if (notifyEnabled) {
                        postLocationEvent(0, "")
                    }
                    listener?.onLocated(geoCoderCityName, lon, lat)
                }

                override suspend fun onChoose(geoCity: City, dbCity: City) {
                    // Records the geocoded city separately from the chosen city under
                    // "mm_key_location_city". LocationChooseEvent carries both the geocoded city
                    // and the repository city.
                    MMKVUtils.putObject(geoCity, "mm_key_gps_location_city", useDefault = false)
                    if (notifyEnabled) {
                        LocationChooseEvent(geoCity, dbCity).post()
                    }
                    listener?.onChoose(geoCity, dbCity)
                }

                override fun onError(code: Int, msg: String) {
                    if (notifyEnabled) {
                        postLocationEvent(code, msg)
                    }
                    listener?.onError(code, msg)
                }
            }


            logDebugWithTag("CityOrient startPositionUpdates", "BooldLog")
            // An undefined-permission exception is handled like a denied permission, so the call
            // takes the repository-only path.
            val permission = try {
                cityOrient.geoLocator.getLocationPermission(context.applicationContext)
            } catch (e: PermissionUndefinedException) {
                e.printStackTrace()
                LocationPermission.denied
            }

            // Anything below whileInUse skips the device fix. locate returns at once, and the
            // listener is called later from an IO coroutine.
            if (permission < LocationPermission.whileInUse) {
                CoroutineScope(Dispatchers.IO).launch {
                    startPositionUpdates(cityOrient, locateListener)
                }
                return
            }

            logDebugWithTag("CityOrient startPositionUpdates 有定位权限", TAG)

            // On success the fix is geocoded, and on failure the repository-only path runs
            // instead. Each callback launches in its own new CoroutineScope on IO, which nothing
            // shown cancels.
            cityOrient.geoLocator.getCurrentLocation(context, false,
                callback = { location ->
                    CoroutineScope(Dispatchers.IO).launch {
                        startGeocoder(location, cityOrient, locateListener)
                    }
                },
                errorCallback = { _ ->
                    CoroutineScope(Dispatchers.IO).launch {
                        startPositionUpdates(cityOrient, locateListener)
                    }
                })
        }


        /**
         * Uses only the repository, never the device. A null result is reported as error code -1
         * with an empty message. A found city is passed as both arguments of onChoose.
         */
        private suspend fun startPositionUpdates(cityOrient: CityOrient, listener: OnLocateListener?) {

            val response: City? = cityOrient.locationForService()//request
            if (response == null) {
                val errorCode = -1
                logDebugWithTag("CityOrient startPositionUpdates >> CODE_ERROR_PERMISSION_NOT_GRANTED", TAG)
                reportLocateError(listener, errorCode, "")
                return
            }

            listener?.onChoose(response, response)
        }

        /**
         * Asks the Geocoder for at most one English-locale address. adminArea, locality,
         * countryName and subLocality become the request fields, with null parts turned into "". A
         * thrown exception, an empty list, or a null first element all give null.
         */
        private suspend fun geocoder(location: Location): LocationReqInfo? {
            return withContext(Dispatchers.IO) {
                try {
                    val geoCoder = Geocoder(CTX.getApplication(), Locale.ENGLISH)
                    val addresses = geoCoder.getFromLocation(location.latitude, location.longitude, 1)

                    if (!addresses.isNullOrEmpty()) {
                        var addressTemp = addresses[0]
                        addressTemp?.let {
                            val admin_name_ascii = it.adminArea ?: ""
                            val city_name_ascii = it.locality ?: ""
                            val iso = it.countryName ?: ""

                            val subLocality = it.subLocality ?: ""

                            val locationInfo = LocationReqInfo(location.latitude, location.longitude, iso, city_name_ascii = city_name_ascii, admin_name_ascii = admin_name_ascii, sub_city_name_ascii = subLocality)

                            logDebugWithTag(" location.latitude=${location.latitude}  location.longitude=${location.longitude}", TAG)

                            return@withContext locationInfo
                        }
                    } else {
                        logDebugWithTag("CityOrient Android Geocoder fail addresses.isNullOrEmpty", TAG)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    logErrorWithTag("CityOrient Android Geocoder err:$e", TAG)

                }
                return@withContext null
            }
        }

        /**
         * Stores the raw longitude and latitude first, so they are kept even when both lookups
         * fail. Each async is awaited right away, so the geocoder and the repository run one after
         * the other, not in parallel.
         */
        suspend fun startGeocoder(location: Location, cityOrient: CityOrient, listener: OnLocateListener?) {

            coroutineScope {

                MMKVUtils.putDouble("mm_key_gps_location_lon", location.longitude)
                MMKVUtils.putDouble("mm_key_gps_location_lat", location.latitude)

                logDebugWithTag(" latitude=${location.latitude}", TAG)

                val deferredGeoCoder = async {
                    geocoder(location)
                }

                val locationReq = deferredGeoCoder.await()

                val deferredLocation = async(Dispatchers.IO) {
                    cityOrient.locationForService()
                }

                val locationServiceCity = deferredLocation.await()

                // Both lookups failing is reported as error code -3.
                if (locationReq == null && locationServiceCity == null) {
                    val errorCode = -3
                    reportLocateError(listener, errorCode, "")
                    return@coroutineScope
                }

                // With no geocoder result, the repository city is passed as both arguments of
                // onChoose.
                if (locationReq == null) {
                    if (locationServiceCity != null) {
                        listener?.onChoose(locationServiceCity, locationServiceCity)
                    }
                    return@coroutineScope
                }

                // A place with no locality takes the admin area as its city. For example, locality
                // "" and adminArea "Texas" become city "Texas" and state "Texas".
                if (locationReq.city_name_ascii.isEmpty()) {
                    if (locationReq.admin_name_ascii.isNotEmpty()) {
                        locationReq.city_name_ascii = locationReq.admin_name_ascii
                    }
                }

                // Only reached when both names are empty. onLocated then gets an empty name with
                // the raw fix coordinates.
                if (locationReq.city_name_ascii.isEmpty() && locationReq.admin_name_ascii.isEmpty()) {
                    listener?.onLocated(
                        locationReq.city_name_ascii,
                        location.longitude,
                        location.latitude,
                    )
                    return@coroutineScope
                }

                // By here city_name_ascii is non-empty. The lat!! and lon!! below throw if
                // LocationReqInfo holds null coordinates.
                if (locationReq.city_name_ascii.isNotEmpty()) {

                    val geoCity = City(country = "", iso = locationReq.iso, lat = locationReq.lat!!, lng = locationReq.lon!!, cityName = locationReq.city_name_ascii, stateName = locationReq.admin_name_ascii, cityNameAscii = locationReq.city_name_ascii, stateNameAscii = locationReq.admin_name_ascii, timezone = "")

                    // The geocoded city comes first. The repository city is the second argument
                    // when there is one, otherwise the geocoded city fills both.
                    if (locationServiceCity != null) {
                        // 有城市数据
                        listener?.onChoose(geoCity, locationServiceCity)
                    } else {
                        listener?.onChoose(geoCity, geoCity)
                    }

                    return@coroutineScope
                }
            }
        }
    }
}
