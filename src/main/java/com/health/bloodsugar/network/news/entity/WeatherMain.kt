/*
 * Holds temperature, humidity and air-quality values from a weather response and formats them for
 * display. Temperatures are treated as Fahrenheit and converted to Celsius whenever
 * WeatherInfo.getUnitType reports UNIT_C.
 */
package com.health.bloodsugar.network.news.entity

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlin.math.roundToInt

data class WeatherMain(
    val temp: Float = 0.0f,
    @SerializedName("temp_min")
    val tempMin: Float = 0.0f,
    @SerializedName("temp_max")
    val tempMax: Float = 0.0f,
    val humidity: Int?,
    val aqi: Int?
) {

    /**
     * Returns null when humidity is absent. Otherwise it inserts the value with a percent sign
     * into a string resource.
     */
    fun getHumidityDes(context: Context): String? {
        return humidity?.let {
            context.getString(R.string.App_Humidity, "$it%")
        }
    }

    /**
     * The low value comes first: 50 and 68 °F give "10℃/20℃" in Celsius.
     */
    fun getRangTempDes(delimiter: String = "/"): String {
        return if (WeatherInfo.getUnitType() == WeatherInfo.UNIT_F) {
            val low = tempMin.roundToInt()
            val high = tempMax.roundToInt()
            "${low}℉$delimiter${high}℉"
        } else {
            val low = changeFToC(tempMin)
            val high = changeFToC(tempMax)
            "${low}℃$delimiter${high}℃"
        }
    }

    /**
     * Returns the number only, without a unit symbol.
     */
    fun getTempDes(): String {
        return if (WeatherInfo.getUnitType() == WeatherInfo.UNIT_F) {
            "${temp.roundToInt()}"
        } else {
            "${changeFToC(temp)}"
        }
    }

    private fun changeFToC(tmp: Float): String {
        return "${((tmp - 32) * 5 / 9.0).roundToInt()}"
    }

}
