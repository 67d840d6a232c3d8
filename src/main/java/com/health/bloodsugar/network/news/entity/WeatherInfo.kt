/*
 * Holds one weather reading and turns it into display strings, icon and background resources.
 * Temperatures are treated as Fahrenheit and shown in Fahrenheit or Celsius, using the unit stored
 * by the companion or, until the user changes it, the device country. timezoneOffset starts at 0,
 * so setInfo must be called with the location's UTC offset before showHour, showWeekDay,
 * isOneDayOffset or the hour-based night check give local results.
 */
package com.health.bloodsugar.network.news.entity

import com.health.bloodsugar.utils.DateFormatUtil
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.util.DateHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

data class WeatherInfo(
    val weather: WeatherType?,
    val main: WeatherMain?,
    val wind: WeatherWind?,
    val sys: WeatherSunSet?,
    val dt: Long = 0,
    var timezoneOffset: Int = 0,
    var showHour: Int = 0,
    var showWeekDay: String = ""
) {

    companion object {
        /**
         * Unit codes that getUnitType returns and changeUnit stores.
         */
        const val UNIT_F = 0
        const val UNIT_C = 1

        const val WEATHER_UNIT_TYPE = "weather_unit_type"
        const val WEATHER_UNIT_TYPE_EDITED = "weather_unit_type_edited"

        /**
         * Lowercase condition names that isAbnormalWeather matches against the lowercased
         * weather.main.
         */
        val abnormalWeatherType = arrayOf(
            "thunderstorm", "smoke", "haze", "dust", "sand", "ash", "squall", "tornado"
        )

        /**
         * Saves the unit and sets the edited flag, so getUnitType stops following the device
         * country.
         */
        fun changeUnit(unit: Int) {
            MMKVUtils.putInt(unit, WEATHER_UNIT_TYPE, false)
            MMKVUtils.putBoolean(WEATHER_UNIT_TYPE_EDITED, true, false)
        }

        fun getUnitType(): Int {
            // Once the flag is set, the stored value wins, with UNIT_F as the fallback if none is
            // stored.
            return if (MMKVUtils.getBoolean(WEATHER_UNIT_TYPE_EDITED, false)) {
                MMKVUtils.getIntOrDefault(UNIT_F, WEATHER_UNIT_TYPE, false)
            } else {
                val country = Locale.getDefault().country
                val fCountries = listOf("CA", "US")
                //是美国，加拿大
                if (fCountries.contains(country.uppercase())) UNIT_F else UNIT_C
            }
        }

        fun getUnit(): String {
            return if (getUnitType() == UNIT_F) "℉" else "℃"
        }
    }

    /**
     * Shifts both epoch-second times to local time, then compares whole day numbers. It is true
     * only when this reading falls on the day after lastDt. E.g. with offset 0, lastDt 86399 is
     * day 0 and dt 86400 is day 1, so the result is true.
     */
    fun isOneDayOffset(lastDt: Long): Boolean {
        val triDt = (dt + timezoneOffset)/3600
        val lastTriDt = (lastDt + timezoneOffset)/3600
        return (triDt/24 - lastTriDt/24) == 1L
    }

    fun setInfo(timezoneOffset: Int) {
        this.timezoneOffset = timezoneOffset
        // Integer division drops partial hours: an offset of 19800 s (5.5 h) gives 5, so the zone
        // built below is GMT+5:00.
        val hourInt = timezoneOffset / 3600
        showHour = DateHelper.getHourOfDay(hourInt, dt * 1000)
        val dtZone = TimeZone.getTimeZone("GMT" + ((if (hourInt >= 0) "+$hourInt" else "$hourInt") + ":00"))
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(dt * 1000)
        calendar.setTimeZone(dtZone)
        this.showWeekDay =
            SimpleDateFormat("EEE", Locale.getDefault()).format(Date(calendar.getTimeInMillis()))
    }

    val hourForPush: String
        get() {
            return "$showHour:00"
        }

    val isAbnormalWeather: Boolean
        get() {
            (weather ?: return false).let {
                val value = it.main?.lowercase()
                return value?.let { abnormalWeatherType.contains(it) } ?: false
            }
        }

    fun getMaxTempStr(): String {
        // A missing max shows "--". The min string starts with "/", so the two join as e.g.
        // "75°/60°".
        val max = main?.tempMax ?: return "--"
        return "${inUserUnit(max)}°"
    }

    fun getMinTempStr(): String {
        val min = main?.tempMin ?: return "/--"
        return "/${inUserUnit(min)}°"
    }

    /** A Fahrenheit value, rounded, in the unit the user picked. */
    private fun inUserUnit(fahrenheit: Float): Int =
        if (getUnitType() == UNIT_F) fahrenheit.roundToInt() else ((fahrenheit - 32) * 5 / 9.0).roundToInt()

    /**
     * Falls back to 70 °F when temp is missing, so Celsius shows 21℃ ((70−32)×5/9 ≈ 21.1). The
     * Fahrenheit form ends in "°" and the Celsius form in "℃".
     */
    fun getTempStr(): String {
        return if (getUnitType() == UNIT_F) {
            "${main?.temp?.roundToInt() ?: 70}°"
        } else {
            changeFToC(main?.temp ?: 70.0F)
        }
    }

    private fun changeFToC(tmp: Float): String {
        return "${((tmp - 32) * 5 / 9.0).roundToInt()}℃"
    }

    private fun changeFToCDot(tmp: Float): String {
        return "${((tmp - 32) * 5 / 9.0).roundToInt()}℃"
    }

    private fun isNight(): Boolean {
        // Use sunrise/sunset when known, otherwise fall back to the local hour
        if (sys != null && sys.sunrise != 0L) {
            // Night is any time before sunrise or after sunset. A sunrise of 0 counts as unknown.
            return dt < sys.sunrise || dt > sys.sunset
        }
        // Without sun times, local hours 0–5 and 18–23 count as night. Any failure is treated as
        // day.
        return try {
            val hour = DateHelper.getHourOfDay(timezoneOffset / 3600, dt * 1000)
            hour < 6 || hour >= 18
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun getResId(): Int {
        return weather?.getResId(isNight()) ?: 0
    }

    fun getBgResId(): Int {
        return weather?.getBgResId(isNight()) ?: 0
    }

    /**
     * When weather is missing, this falls back to a light-cloud color rather than the 0 the other
     * resource getters return.
     */
    fun getBgColorId(): Int {
        return weather?.getBgColorId(isNight()) ?: R.color.color_weather_light_cloud
    }

    fun getResIdForNight(): Int {
        return weather?.getResId(true) ?: 0
    }

    fun getResIdForNotNight(): Int {
        return weather?.getResId(false) ?: 0
    }

    /**
     * Formats "sunrise-sunset" in the whole-hour zone taken from timezoneOffset, or returns "--"
     * when sys is null.
     */
    fun getSunRiseTime(): String {
        return sys?.let {
            val hour = timezoneOffset / 3600
            DateFormatUtil.formatTimeWithZone(hour, it.sunrise * 1000) + "-" + DateFormatUtil.formatTimeWithZone(hour, it.sunset * 1000)
        } ?: "--"
    }

    fun getCurrentTime(): String {
        val timeStamp = dt * 1000
        val hour = timezoneOffset / 3600
        return try {
            // The pattern puts an AM/PM marker before a 24-hour time. Any formatting failure
            // returns "-:-".
            val format = SimpleDateFormat("a HH:mm")
            val realZone = "GMT" + if (hour >= 0) "+$hour" else "$hour"
            format.timeZone = TimeZone.getTimeZone("$realZone:00")
            format.format(timeStamp)
        } catch (e: Exception) {
            e.printStackTrace()
            "-:-"
        }
    }

    // Equality only considers weather, main and dt
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeatherInfo) return false
        return weather == other.weather && main == other.main && dt == other.dt
    }

    /**
     * Hashes the same three fields that equals compares, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = weather?.hashCode() ?: 0
        result = 31 * result + (main?.hashCode() ?: 0)
        result = 31 * result + dt.hashCode()
        return result
    }

    override fun toString(): String {
        return "WeatherInfo(weather=$weather, main=$main, wind=$wind, sys=$sys, dt=$dt, timezoneOffset=$timezoneOffset, showHour=$showHour, showWeekDay=$showWeekDay)"
    }


}
