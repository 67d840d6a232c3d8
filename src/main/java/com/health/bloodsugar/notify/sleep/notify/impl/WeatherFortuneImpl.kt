package com.health.bloodsugar.notify.sleep.notify.impl

import android.content.Intent
import com.health.bloodsugar.CTX
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.notify.item.BaseNotification
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.Ploy
import com.health.bloodsugar.notify.sleep.notify.item.WeatherAMPush
import com.health.bloodsugar.ui.weather.WeatherParticularsActivity
import com.health.bloodsugar.ui.weather.repository.WeatherRepository
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.network.news.entity.WeatherInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WeatherFortuneImpl : BaseImpl() {
    val weatherRepository = WeatherRepository()
    /**
     * Returns true after opening the weather details screen from the current top activity, with
     * "Push" as the entry tag.
     */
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
        // A false first value means the base checks refused this run, so that result is passed
        // back unchanged.
        val executeRes = super.execute(source, startTime, ploy) as Pair<Boolean, Boolean>
        if (!executeRes.first) {
            return executeRes
        }
        val curTime = System.currentTimeMillis()
        // The last push time is kept per ploy id, so the once-a-day limit applies to each ploy
        // separately.
        val lastPushTime = getLastPushTime(ploy.ployId)
        // Only one push per day
        if (DateUtils.isSameDay(lastPushTime, curTime)) {
            return Pair(false, false)
        }
        // With no current weather nothing is shown or recorded, so a later run on the same day can
        // try again.
        val currentWeather = weatherRepository.fetchCurrentWeather()
        if (null == currentWeather) {
            return Pair(false, false)
        }
        val reportWeatherInfo = ArrayList<WeatherInfo>()
        val weatherInfo = ArrayList<WeatherInfo>()
        // The call fills the two lists passed in; only weatherInfo is given to the notification.
        weatherRepository.fetchWeatherForecast(reportWeatherInfo, weatherInfo)
        withContext(Dispatchers.Main) {
            val weatherAMPush =
                WeatherAMPush(CTX.getApplication(), currentWeather,weatherInfo)
            weatherAMPush.showNotification(
                PushType.SLEEP_WEATHER_FORTUNE,
                source,
                buildNotifyKey(false, true)
            )
        }
        // The push is recorded only after the notification has been shown, so earlier exits leave
        // today's slot free.
        recordPush(ploy.ployId, curTime)
        return Pair(true, true)
    }

    override fun getPushType(): PushType {
        return PushType.SLEEP_WEATHER_FORTUNE
    }
}
