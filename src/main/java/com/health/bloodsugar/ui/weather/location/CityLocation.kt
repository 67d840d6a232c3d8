/*
 * Runs a device location lookup, then refreshes the weather and announces it on the
 * application-scope event bus. `locateState` records progress so that repeated `startLocate` calls
 * don't start overlapping lookups. Every listener outcome sets a state and then calls
 * `refreshWeather`.
 */
package com.health.bloodsugar.ui.weather.location

import androidx.lifecycle.LifecycleCoroutineScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CTX
import com.health.bloodsugar.event.LocationRefreshTypeEvent
import com.health.bloodsugar.network.news.entity.WeatherInfo
import com.health.bloodsugar.ui.weather.model.City
import com.health.bloodsugar.ui.weather.repository.WeatherRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
0 初始化
1定位中，
2.定位成功
3定位失败
 */
object CityLocation {
    private val repository by lazy {
        WeatherRepository()
    }

    fun refreshWeather(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
                val cityList = ArrayList<WeatherInfo>()
                val weatherList = ArrayList<WeatherInfo>()
                // Both lists start empty; the event below is posted once this call returns,
                // whatever it fetched.
                repository.getWeatherForcastFromNet(
                    cityList, weatherList
                )
                (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).postEvent(
                    LocationRefreshTypeEvent(),
                    LocationRefreshTypeEvent::class.java.name
                )

        }
    }
    /**
     * Uses the codes from the comment above; it is written from IO-thread callbacks.
     */
    var locateState = 0
    fun startLocate(lifecycleScope: LifecycleCoroutineScope) {
        // A lookup is already running, so this call is dropped.
        if (locateState == 1) {
            return
        }
        // Already located: listeners are told to refresh without a new lookup or weather fetch.
        if (locateState == 2) {
            (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).postEvent(
                LocationRefreshTypeEvent(),
                LocationRefreshTypeEvent::class.java.name
            )
            return
        }
        // Set before launching so that a second call made during the lookup returns early.
        locateState = 1
        lifecycleScope.launch(Dispatchers.IO) {
            val context = CTX.getApplication().applicationContext
            CityOrient.locate(context, false, object : OnLocateListener {
                override fun onLocated(geoCoderCityName: String, latitude: Double, longitude: Double) {
                    locateState = 2
                    refreshWeather(lifecycleScope)
                }

                override suspend fun onChoose(oldCity: City, newCity: City) {
                    // An unchanged city counts as failure (3), and a different one as success (2).
                    locateState = if (oldCity == newCity) {
                        3
                    } else {
                        2
                    }
                    CityOrient.saveUserChoose(oldCity, false, false)
                    refreshWeather(lifecycleScope)
                }

                override fun onError(code: Int, msg: String) {
                    // State 3 allows a retry, since only states 1 and 2 return early.
                    locateState = 3
                    refreshWeather(lifecycleScope)
                }
            })
        }
    }
}
