package com.health.bloodsugar.notify.sleep.notify.impl

import android.content.Intent
import com.health.bloodsugar.CTX
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.notify.item.BaseNotification
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.Ploy
import com.health.bloodsugar.notify.sleep.notify.item.WeatherNightPush
import com.health.bloodsugar.ui.weather.WeatherParticularsActivity
import com.health.bloodsugar.ui.weather.repository.WeatherRepository
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.logDebugWithTag
import com.health.bloodsugar.network.news.entity.WeatherInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WeatherQuoteImpl : BaseImpl() {
    val weatherRepository = WeatherRepository()
    override fun onIntentClick(intent: Intent): Boolean {
        super.onIntentClick(intent)
        val topActivity = CtxActivityManger.getTopActivity()
        WeatherParticularsActivity.Companion.start(topActivity, "Push")
        return true
    }

    override suspend fun execute(
        source: PushSource,
        startTime: Long,
        ploy: Ploy
    ): Pair<Boolean, Boolean> {
        val executeRes = super.execute(source, startTime, ploy) as Pair<Boolean, Boolean>
        if (!executeRes.first) {
            return executeRes
        }
        // Same daily limit per ploy id as the morning push.
        val curTime = System.currentTimeMillis()
        val lastPushTime = getLastPushTime(ploy.ployId)
        // Only one push per day
        if (DateUtils.isSameDay(lastPushTime, curTime)) {
            return Pair(false, false)
        }
        val reportWeatherInfo = ArrayList<WeatherInfo>()
        val weatherInfo = ArrayList<WeatherInfo>()
        // Both the forecast and the current weather must be fetched before anything is shown.
        weatherRepository.fetchWeatherForecast(reportWeatherInfo, weatherInfo)
        val currentWeather = weatherRepository.fetchCurrentWeather()
        if (null == currentWeather) {
            // Nothing is recorded on this path, so a later run today can retry.
            logDebugWithTag("weather null","InPushControl")
            return Pair(false, false)
        }
        // Current weather first, the push shows the entry after it
        weatherInfo.add(0, currentWeather)
        // A size below 2 means the forecast came back empty. With forecast [A, B], the list
        // becomes [current, A, B] and the push shows A.
        if(weatherInfo.size<2){
            return Pair(false, false)
        }
        withContext(Dispatchers.Main) {
            val weatherAMPush =
                WeatherNightPush(CTX.getApplication(), weatherInfo.get(1),weatherInfo)
            weatherAMPush.showNotification(
                PushType.SLEEP_WEATHER_QUOTE,
                source,
                buildNotifyKey(false, true)
            )
            // Recorded only after the notification call, on the main dispatcher, so a skipped run
            // never uses up the day.
            recordPush(ploy.ployId, curTime)
        }
        return Pair(true, true)
    }

    override fun getPushType(): PushType {
        return PushType.SLEEP_WEATHER_QUOTE
    }
}
