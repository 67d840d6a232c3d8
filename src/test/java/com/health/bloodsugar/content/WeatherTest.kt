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
import com.health.bloodsugar.ui.weather.location.CityLocation
import com.health.bloodsugar.ui.weather.location.CityOrient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.ENGLISH).apply { locality = "Springfield"; adminArea = "Illinois"; countryName = "United States" })
    }

    /** Job 25: the home's weather card, then the location row: the device place (found before, no new fix comes) and the backend's differ, the user picks one. */
    @Test
    fun weatherScreenLocatesAndTakesTheChosenCity() {
        CityLocation.locateState = 0
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.78; longitude = -89.65 }
        shadowOf(locations).simulateLocation(fix)
        val main = startMain()
        main.findViewById<WeatherView>(R.id.weather_view)!!.binding.root.performClick()
        val weather = AppDriver.follow(main) as WeatherParticularsActivity

        // The device's fix reaches every context's location manager, as the system service would deliver it.
        shadowOf(weather.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        weather.binding.locationLayout.performClick()
        // The home card's locator keeps the device's place; the user's choice comes after it.
        AppDriver.waitFor { weather.supportFragmentManager.fragments.any { it is LocationChooseDialog } && runBlocking { CityOrient.getCity() }?.cityName == "Springfield" }
        val dialog = weather.supportFragmentManager.fragments.filterIsInstance<LocationChooseDialog>().single()
        val choice = dialog.requireView()
        assertEquals("Springfield, Illinois", choice.findViewById<TextView>(R.id.city_name_1)!!.text.toString())
        assertEquals("San Jose, California", choice.findViewById<TextView>(R.id.city_name_2)!!.text.toString())
        choice.findViewById<View>(R.id.item_city_2)!!.performClick()
        AppDriver.waitFor { runBlocking { CityOrient.getCity() }?.cityName == "San Jose" && AppDriver.texts(weather).containsAll(listOf("San Jose", "Humidity 55%")) }

        assertEquals("San Jose", weather.binding.locationText.text.toString())
        assertEquals(37.3382, runBlocking { CityOrient.getCity() }!!.lat, 1e-4)
        assertTrue(AppDriver.texts(weather).containsAll(listOf("Humidity 55%", "Tomorrow", "60℉~70℉")))
        assertEquals(View.VISIBLE, weather.binding.hourlyForecastLayout.visibility)
    }
}
