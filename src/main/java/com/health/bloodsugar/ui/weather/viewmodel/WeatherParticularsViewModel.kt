/*
 * Loads weather on the IO dispatcher and publishes it through the three LiveData fields in
 * UiObserver. requestLocalWeather reads only cached data, while requestWeather first asks the
 * repository for network forecasts and then reads the cached current weather. Both methods pass
 * two empty lists for the repository to fill and post each list only when it is non-empty. They
 * never post a null current weather or an empty list, so observers keep their previous data.
 */
package com.health.bloodsugar.ui.weather.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.health.bloodsugar.network.news.entity.WeatherInfo
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.weather.repository.WeatherRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WeatherParticularsViewModel : BaseViewModel() {

    val weatherRepository: WeatherRepository by lazy { WeatherRepository() }

    val ui: UiObserver by lazy { UiObserver() }

    class UiObserver {
        val weather = MutableLiveData<WeatherInfo>()
        val weatherList = MutableLiveData<List<WeatherInfo>>()
        val forecastList = MutableLiveData<List<WeatherInfo>>()
    }

    fun requestLocalWeather() {
        viewModelScope.launch(Dispatchers.IO) {
            val coArray = arrayListOf<WeatherInfo>()
            val foArray = arrayListOf<WeatherInfo>()
            val weather = weatherRepository.getCachedCurrentWeather()
            if (weather != null) {
                // postValue is used because this runs off the main thread, and observers receive
                // the value on the main thread.
                ui.weather.postValue(weather)
            }
            weatherRepository.loadCachedWeather(coArray, foArray)
            if (coArray.isNotEmpty()) {
                ui.weatherList.postValue(coArray)
            }
            if (foArray.isNotEmpty()) {
                // When a current weather exists, it becomes the first forecast entry, so a cached
                // current weather plus three forecasts posts four items.
                weather?.also { foArray.add(0, it) }
                ui.forecastList.postValue(foArray)
            }
        }
    }

    fun requestWeather() {
        viewModelScope.launch(Dispatchers.IO) {
            val coArray = arrayListOf<WeatherInfo>()
            val foArray = arrayListOf<WeatherInfo>()

            weatherRepository.getWeatherForcastFromNet(coArray, foArray)
            val weather = weatherRepository.getCachedCurrentWeather()

            if (weather != null) {
                ui.weather.postValue(weather)
            }
            if (coArray.isNotEmpty()) {
                ui.weatherList.postValue(coArray)
            }
            if (foArray.isNotEmpty()) {
                weather?.also { foArray.add(0, it) }
                ui.forecastList.postValue(foArray)
            }
        }
    }
}
