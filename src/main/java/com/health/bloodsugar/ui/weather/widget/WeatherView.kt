/*
 * Shows a small weather card that inflates its own layout, fills the icon, unit and temperature
 * from the repository's cached current weather, and opens the weather details screen when tapped.
 * refreshLocalWeather reads the cache on the IO dispatcher and switches to Main before touching
 * views. setup wires the click and starts city location. Both methods take the caller's lifecycle
 * scope, so the work is cancelled along with it.
 */
package com.health.bloodsugar.ui.weather.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.health.bloodsugar.databinding.LayoutWeatherBinding
import com.health.bloodsugar.network.news.entity.WeatherInfo
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.weather.WeatherParticularsActivity
import com.health.bloodsugar.ui.weather.location.CityLocation
import com.health.bloodsugar.ui.weather.repository.WeatherRepository
import com.ui.basers.setOnClickAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeatherView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true makes the layout's views children of this
     * ConstraintLayout right away.
     */
    val binding: LayoutWeatherBinding =
        LayoutWeatherBinding.inflate(LayoutInflater.from(context), this, true)

    private val repository by lazy { WeatherRepository() }

    fun refreshLocalWeather(lifecycleScope: LifecycleCoroutineScope) {
        // Read the cached weather off the main thread, then show it on the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            val res = repository.getCachedCurrentWeather()
            // With nothing cached, the views keep whatever they showed before.
            res?.let {
                withContext(Dispatchers.Main) {
                    val resId = it.getResId()
                    // A zero resource id means there is no icon, so the previous image is kept
                    // rather than cleared.
                    if (resId != 0) {
                        binding.ivWeather.setImageResource(resId)
                    }
                    binding.tvUnit.text = WeatherInfo.getUnit()
                    binding.tvTemp.text = it.main?.getTempDes()
                }
            }
        }
    }

    fun setup(lifecycleScope: LifecycleCoroutineScope) {
        binding.root.setOnClickAction {
            EventReport.logEvent("Home_Weather_Click")
            // The cast requires the view's context to be an Activity; any other context throws
            // ClassCastException.
            WeatherParticularsActivity.start(context as Activity, "Home")
        }
        CityLocation.startLocate(lifecycleScope)
    }
}
