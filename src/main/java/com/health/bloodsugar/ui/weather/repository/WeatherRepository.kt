/*
 * Reads and stores weather for the current city by combining NewsApi requests with a MMKV cache.
 * Current conditions, today's and upcoming entries, the timezone offset and the alert history each
 * have their own key. Every WeatherInfo handed out gets setInfo with the stored or received
 * timezone offset. getWeatherForcastFromNet fills caller-owned lists from cache first, then
 * replaces them when the request succeeds. getWeatherAlerts returns only an alert headline whose
 * text hash is not yet in its cached history.
 */
package com.health.bloodsugar.ui.weather.repository

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.health.bloodsugar.network.news.NewsApi
import com.health.bloodsugar.network.news.entity.Alerts
import com.health.bloodsugar.network.news.entity.WeatherAlertsReq
import com.health.bloodsugar.network.news.entity.WeatherAlertsResp
import com.health.bloodsugar.network.news.entity.WeatherCurrentReq
import com.health.bloodsugar.network.news.entity.WeatherDetailReq
import com.health.bloodsugar.network.news.entity.WeatherInfo
import com.health.bloodsugar.ui.weather.location.CityOrient
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.logDebugWithTag
import com.health.bloodsugar.utils.logErrorWithTag

/**
 * 天气功能数据仓库
 * 负责天气数据的获取、缓存管理和数据转换
 */
class WeatherRepository {
    
    companion object {
        private const val TAG = "WeatherRepository"
        
        // 缓存相关常量
        private const val KEY_CACHE_WEATHER_CURRENT = "mm_key_cache_weather_current"
        /**
         * Written on every successful current or forecast request and read by all cache paths, so
         * cached entries take the most recently received offset.
         */
        private const val KEY_WEATHER_CURRENT_TIMEZONE_OFFSET = "mm_key_weather_current_timezone_offset"
        /**
         * Receives the current-weather snapshot that was cached before the latest forecast refresh
         * overwrote it.
         */
        private const val KEY_CACHE_WEATHER_LAST = "mm_key_cache_weather_last"
        /**
         * loadCachedWeather reads the entry count from this key plus "_array_index" and each entry
         * from this key plus its index.
         */
        private const val KEY_CACHE_WEATHER_TODAY = "mm_key_cache_weather_today"
        private const val KEY_CACHE_WEATHER_NEXT = "mm_key_cache_weather_next"
        /**
         * Holds one WeatherAlertsResp as JSON: the location fields plus every alert already
         * returned.
         */
        private const val KEY_WEATHER_ALERTS = "mm_key_weather_alerts"
    }

    /**
     * 从缓存获取当前天气
     */
    fun getCachedCurrentWeather(): WeatherInfo? {
        // The outer catch also covers failures while reading the offset or calling setInfo, so any
        // error yields null.
        return try {
            var respCur = try {
                MMKVUtils.getString(KEY_CACHE_WEATHER_CURRENT, false).run {
                    GsonUtils.getGson().fromJson(this, WeatherInfo::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            
            respCur?.also {
                // Cached current weather carries no offset of its own, so the separately stored
                // offset is applied.
                it.setInfo(MMKVUtils.getInt(KEY_WEATHER_CURRENT_TIMEZONE_OFFSET, false))
            }
            respCur
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 从缓存加载历史数据
     */
    fun loadCachedWeather(todayList: ArrayList<WeatherInfo>, nextList: ArrayList<WeatherInfo>) {
        // 加载当日历史数据
        var recordList = ArrayList<WeatherInfo>()
        try {
            // If parsing fails midway, the catch keeps the entries already parsed and they are
            // still added below.
            val length = MMKVUtils.getInt(KEY_CACHE_WEATHER_TODAY + "_array_index", false)
            for (i in 0 until length) {
                val curStr = MMKVUtils.getString(KEY_CACHE_WEATHER_TODAY + i, false)
                // Empty entries are skipped, so the list can be shorter than the stored count.
                if (!TextUtils.isEmpty(curStr)) {
                    recordList.add(GsonUtils.getGson().fromJson<WeatherInfo>(curStr, object : TypeToken<WeatherInfo>() {}.type))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Appends without clearing, so anything already in the caller's list stays.
        todayList.addAll(recordList)
        
        // 加载未来历史数据
        recordList = ArrayList()
        try {
            val length = MMKVUtils.getInt(KEY_CACHE_WEATHER_NEXT + "_array_index", false)
            for (i in 0 until length) {
                val curStr = MMKVUtils.getString(KEY_CACHE_WEATHER_NEXT + i, false)
                if (!TextUtils.isEmpty(curStr)) {
                    recordList.add(GsonUtils.getGson().fromJson<WeatherInfo>(curStr, object : TypeToken<WeatherInfo>() {}.type))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        nextList.addAll(recordList)
        
        // 设置时区偏移
        val timezone = MMKVUtils.getInt(KEY_WEATHER_CURRENT_TIMEZONE_OFFSET, false)
        // Applied after both lists are filled, so it also reaches items the caller passed in.
        todayList.forEach { it.setInfo(timezone) }
        nextList.forEach { it.setInfo(timezone) }
    }

    /**
     * 获取当前天气（从网络）
     */
    suspend fun getCurWeatherFromNet(): WeatherInfo? {
        val cityName = CityOrient.getCurrentCityName()
        val lonLat = CityOrient.getCurrentLonLat()
        // The pair's second element is passed before its first, the same order every request in
        // this class uses.
        val req = WeatherCurrentReq(
            cityName,
            lonLat.second,
            lonLat.first
        )
        
        val weatherResp = NewsApi.requestWithSimpleApi {
            getWeatherCurrent(req)
        }
        val resp = weatherResp.data
        val e = weatherResp.exception
        
        // Success needs no exception, a body, and a non-null current field inside it.
        if (e == null && resp != null) {
            val data = resp.data
            val cache = data?.current
            if (cache != null) {
                logDebugWithTag("weatherPush getCurWeatherFromNet Suc $data", TAG)
                
                // 缓存时区信息
                MMKVUtils.putInt(data.timezone, KEY_WEATHER_CURRENT_TIMEZONE_OFFSET, false)
                cache.setInfo(data.timezone)
                
                return cache
            }
            logDebugWithTag("weatherPush getCurWeatherFromNet data is null", TAG)
        } else {
            logDebugWithTag("weatherPush getCurWeatherFromNet Fail $e", TAG)
        }
        // No cache fallback: any failure returns null.
        return null
    }

    /**
     * 获取天气预报（从网络）
     */
    suspend fun getWeatherForcastFromNet(
        todayList: ArrayList<WeatherInfo>, 
        nextList: ArrayList<WeatherInfo>
    ) {
        // 首先加载缓存数据
        loadCachedWeather(todayList, nextList)
        
        val currentCity = CityOrient.getCurrentCityName()
        val currentLonLat = CityOrient.getCurrentLonLat()
        logErrorWithTag("$currentCity ${currentLonLat.first} ${currentLonLat.second}", TAG)
        
        val req = WeatherDetailReq(
            currentCity,
            currentLonLat.second,
            currentLonLat.first
        )
        
        val weatherResp = NewsApi.requestWithSimpleApi {
            getWeatherDetail(req)
        }
        val resp = weatherResp.data
        val e = weatherResp.exception
        
        if (e != null || resp == null) {
            logErrorWithTag("getWeatherForcastFromNet Fail $e", TAG)
            return
        }
        
        val data = resp.data
        val cache = data?.detail
        if (cache == null) {
            return
        }
        
        logDebugWithTag("getWeatherForcastFromNet Suc $cache", TAG)
        
        // 缓存时区信息
        MMKVUtils.putInt(cache.timezone, KEY_WEATHER_CURRENT_TIMEZONE_OFFSET, false)
        
        // 获取当前缓存的实况天气
        val curCache = getCachedCurrentWeather()
        
        // 缓存当前天气
        cache.current?.let {
            MMKVUtils.putObject(it, KEY_CACHE_WEATHER_CURRENT, false)
        }
        
        // 缓存上次天气
        curCache?.let {
            MMKVUtils.putObject(it, KEY_CACHE_WEATHER_LAST, false)
        }
        
        // 处理当日历史数据
        cache.todayList?.let { existsList ->
            if (existsList.isEmpty()) return@let
            
            todayList.clear()
            // Keeps at most the first 8 entries: 12 received gives 8, 3 received gives 3.
            var count = 8
            val length = Math.min(count, existsList.size)
            if (length > 0) {
                val lastPostList = existsList.subList(0, length)
                todayList.addAll(lastPostList)
                MMKVUtils.putList(KEY_CACHE_WEATHER_TODAY, todayList, false)
            }
        }
        
        // 处理未来历史数据
        cache.nextList?.let { existsList ->
            nextList.clear()
            // At most 5 entries. The list was already cleared, so an empty response list leaves it
            // empty while the stored cache keeps its old entries.
            var count = 5
            val length = Math.min(count, existsList.size)
            if (length > 0) {
                val lastPostList = existsList.subList(0, length)
                nextList.addAll(lastPostList)
                logDebugWithTag("getWeatherForcastFromNet Suc Local news weather nextList = $nextList", TAG)
                MMKVUtils.putList(KEY_CACHE_WEATHER_NEXT, nextList, false)
            }
        }
        
        // 设置时区偏移
        for (item in todayList) {
            // Every entry, including cached ones kept above, gets the offset from this response.
            cache.also { item.setInfo(it.timezone) }
        }
        for (item in nextList) {
            item?.let { cache.also { tmp -> it.setInfo(tmp.timezone) } }
        }
    }

    /**
     * 获取天气预警信息
     */
    suspend fun getWeatherAlerts(): String? {
        val cityName = CityOrient.getCurrentCityName()
        val lonLat = CityOrient.getCurrentLonLat()
        
        // These reads pass true, unlike the other MMKV reads in this class.
        val gpsLon = MMKVUtils.getDouble("mm_key_gps_location_lon", true)
        val gpsLat = MMKVUtils.getDouble("mm_key_gps_location_lat", true)
        
        val jsonCache = MMKVUtils.getString(KEY_WEATHER_ALERTS, false)
        var myCache: WeatherAlertsResp? = if (!TextUtils.isEmpty(jsonCache)) {
            GsonUtils.getGson().fromJson<WeatherAlertsResp>(jsonCache, object : TypeToken<WeatherAlertsResp>() {}.type)
        } else {
            null
        }
        
        // The cache is dropped when the stored GPS point is 100 m or more from the city point,
        // whose second element isNearBy treats as latitude. The request then sends zeros and
        // earlier hashes are forgotten.
        if (null != myCache && !isNearBy(gpsLat, gpsLon, lonLat.second, lonLat.first, 100.0)) {
            myCache = null
        }
        
        // Location version and id come from the cache, or 0 when none is kept.
        val req = WeatherAlertsReq(
            cityName,
            lonLat.second,
            lonLat.first,
            myCache?.location_version ?: 0,
            myCache?.location_id ?: 0
        )
        
        val weatherResp = NewsApi.requestWithSimpleApi {
            getWeatherAlerts(req)
        }
        val resp = weatherResp.data
        val e = weatherResp.exception
        
        if (e == null && resp != null && resp.data?.alerts != null) {
            // Hashes of alerts already returned, used to skip repeats.
            var hasOld = ArrayList<String?>()
            myCache?.alerts?.forEach { alert -> hasOld.add(alert.text_md5) }
            logDebugWithTag("getWeatherAlerts  ${resp.data}", TAG)
            
            var valid: Alerts? = null
            // Picks the first alert with a new hash and a non-empty headline. For A (already
            // seen), B (new, empty headline), C (new), it picks C.
            resp.data!!.alerts!!.forEach { curAlert ->
                if (hasOld.indexOf(curAlert.text_md5) == -1) {
                    if (valid == null && !TextUtils.isEmpty(curAlert.headline_text)) {
                        valid = curAlert
                    }
                }
            }
            
            // With no new alert, nothing is written and the history stays as it was.
            if (valid == null) {
                return null
            }
            
            // Without a cache, the response body is stored with its list cut to the chosen alert,
            // so the location fields come from this response. Otherwise the alert is appended and
            // the stored location fields stay unchanged.
            if (myCache == null) {
                val lastAlerts = ArrayList<Alerts>()
                lastAlerts.add(valid!!)
                resp.data!!.alerts = lastAlerts
                myCache = resp.data
            } else {
                (myCache.alerts as ArrayList<Alerts>).add(valid!!)
            }
            
            // Persisting the history makes the same alert be skipped on the next call.
            val jsonString = GsonUtils.getGson().toJson(myCache)
            MMKVUtils.putString(KEY_WEATHER_ALERTS, jsonString, false)
            
            return valid?.headline_text
        }
        logDebugWithTag("getWeatherAlerts Fail $e", TAG)
        return null
    }

    /**
     * 判断两个位置是否在指定距离内
     */
    private fun isNearBy(newLat: Double, newLon: Double, oldLat: Double, oldLon: Double, meter: Double): Boolean {
        // The radius is in kilometres; the result is scaled by 1000 below to compare in metres.
        val EARTH_RADIUS = 6371.0
        val radOldLat = Math.toRadians(oldLat)
        val radNewLat = Math.toRadians(newLat)
        val deltaLat = radNewLat - radOldLat
        val deltaLon = Math.toRadians(newLon) - Math.toRadians(oldLon)
        // Haversine formula, distance in meters
        val a = Math.pow(Math.sin(deltaLon / 2), 2.0) * (Math.cos(radNewLat) * Math.cos(radOldLat)) + Math.pow(Math.sin(deltaLat / 2), 2.0)
        // Example: two points 0.001° apart in latitude are about 6371000 × 1.745e-5 ≈ 111 m apart,
        // which is not under a 100 m limit.
        val distance = Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 2 * EARTH_RADIUS * 1000
        return distance < meter
    }
}
