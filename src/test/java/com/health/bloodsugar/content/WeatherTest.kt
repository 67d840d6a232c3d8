/*
 * Checks the weather screen's location flow with a simulated device fix and a replaced Geocoder.
 * The test grants coarse location, enables the GPS provider and posts a fix, then opens the
 * weather screen from the home card. It picks first the backend's city and then the device's from
 * the location dialog. Each time it waits until the stored city, the shown name and the weather
 * fields have all changed. SpringfieldGeocoder replaces Geocoder for the whole class, so the
 * device row of the dialog always reads Springfield, Illinois.
 */
package com.health.bloodsugar.content

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.cache.CacheControl
import com.ui.basers.CLICK_INTERVAL
import com.health.bloodsugar.ui.weather.location.CityLocation
import com.health.bloodsugar.ui.weather.location.CityOrient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import com.health.bloodsugar.ui.weather.WeatherParticularsActivity
import com.health.bloodsugar.ui.weather.dialog.LocationChooseDialog
import com.health.bloodsugar.ui.weather.widget.WeatherView
import com.healthapplines.healthsense.bloodsugarhub.R
import java.util.Locale
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi", shadows = [WeatherTest.SpringfieldGeocoder::class])
class WeatherTest {

    /** The platform geocoder names every place Springfield, Illinois. */
    @Implements(Geocoder::class)
    class SpringfieldGeocoder {
        /**
         * Only getFromLocation is replaced. The coordinates and maxResults are ignored, and a
         * single address is always returned.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.ENGLISH).apply { locality = "Springfield"; adminArea = "Illinois"; countryName = "United States" })
    }

    /** Job 25: the home's weather card, then the location row: the device place and the backend's differ, the user picks one, then the other, and each has its own weather. */
    @Test
    fun weatherScreenLocatesAndTakesTheChosenCity() {
        // Both values are reset before the screen starts. The sunrise check below expects AM and
        // PM times.
        CityLocation.locateState = 0
        CacheControl.timeFormat24h = 0
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.78; longitude = -89.65 }
        // Posted before the main screen starts, so the home card's locator can find the device's
        // place.
        shadowOf(locations).simulateLocation(fix)
        val main = startMain()
        main.findViewById<WeatherView>(R.id.weather_view)!!.binding.root.performClick()
        val weather = AppDriver.follow(main) as WeatherParticularsActivity
        // shown collects four weather texts. Comparing them before and after a choice proves the
        // weather was reloaded, not just the name.
        fun shown() = with(weather.binding) { listOf(currentTemperatureRangeText, humidityText, windText, sunriseText).map { it.text.toString() } }

        /** Taps the location row and, from the device place and the backend's, the city in [item]; waits for its weather. */
        fun choose(item: Int, city: String, placed: () -> Boolean = { true }): List<String> {
            val before = shown()
            Thread.sleep(CLICK_INTERVAL) // the row ignores a tap within half a second (real time) of the last
            // The device's fix, found before the tap (no new fix comes), reaches every context's location manager, as the system service would deliver it.
            for (context in listOf(app, weather)) shadowOf(context.getSystemService(LocationManager::class.java))
                .simulateLocation(fix)
            // The dialog's first row is checked to hold the device's place and its second the
            // backend's city.
            weather.binding.locationLayout.performClick()
            // Looked up again on every poll because the dialog is added after the click.
            // singleOrNull gives null until it exists.
            fun choice() = weather.supportFragmentManager.fragments.filterIsInstance<LocationChooseDialog>().singleOrNull()?.view
            // placed lets the caller add a condition to wait for, here that the stored city is
            // still the device's before the choice.
            AppDriver.waitFor { choice()?.findViewById<TextView>(R.id.city_name_1)?.text?.isNotEmpty() == true && placed() }
            val choice = choice()!!
            assertEquals("Springfield, Illinois", choice.findViewById<TextView>(R.id.city_name_1)!!.text.toString())
            assertEquals("San Jose, California", choice.findViewById<TextView>(R.id.city_name_2)!!.text.toString())
            choice.findViewById<View>(item)!!.performClick()
            // All three must hold together. The shown() != before part keeps the old city's
            // weather from passing as the new one's.
            AppDriver.waitFor { runBlocking { CityOrient.getCity() }?.cityName == city && city in AppDriver.texts(weather) && shown() != before }
            assertEquals(city, weather.binding.locationText.text.toString())
            return shown()
        }

        // The home card's locator keeps the device's place; the user's first choice comes after it.
        val sanJose = choose(R.id.item_city_2, "San Jose") { runBlocking { CityOrient.getCity() }?.cityName == "Springfield" }
        // The stored latitude matches San Jose's within 1e-4, so the choice replaced the device's
        // coordinates.
        assertEquals(37.3382, runBlocking { CityOrient.getCity() }!!.lat, 1e-4)
        // The weather is asked for at the city's latitude and longitude: the backend gives San Jose's time zone.
        assertEquals(-8 * 3600, weather.viewModel.ui.weather.value!!.timezoneOffset)
        // Sunrise and sunset read in the city's time zone, morning and evening.
        assertTrue(Regex("\\d\\d:\\d\\d AM-\\d\\d:\\d\\d PM").matches(weather.binding.sunriseText.text))
        // The forecast section is checked only for the presence of Tomorrow and the hourly
        // layout's visibility.
        assertTrue("Tomorrow" in AppDriver.texts(weather))
        assertEquals(View.VISIBLE, weather.binding.hourlyForecastLayout.visibility)
        // Choosing the device's row again must change the four weather fields, so each city gets
        // its own weather.
        assertNotEquals(sanJose, choose(R.id.item_city_1, "Springfield"))
    }
}
