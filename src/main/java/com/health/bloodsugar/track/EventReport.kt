/*
 * Central analytics helper. Each event's pairs are converted twice, into a Firebase Bundle and a
 * SensorsData JSON object. Each SDK call is caught on its own, so one failing SDK never blocks the
 * other. MMKV flags limit some events to once per install or once per UTC day, reportParamsEvent
 * also forwards to AppsFlyer, and the ad helpers fix event names and parameter keys. The long list
 * of alias names adds no logic of its own.
 */
package com.health.bloodsugar.track

import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.health.bloodsugar.CTX
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.logDebugWithTag
import com.sensorsdata.analysis.android.sdk.SensorsDataAPI
import poly.ad.core.ADType

/**
 * Analytics events. Every name below ends in reportEvent, which sends the event with its
 * parameters to Firebase Analytics and to the SensorsData queue.
 */
object EventReport {
    private const val TAG = "EventReport"

    @JvmStatic
    fun reportEvent(eventName: String, vararg params: Pair<String, Any?>) {
        // Pairs print as (key, value); for example, an event with "place" to "home" logs "(place,
        // home)" after the name.
        logDebugWithTag("$eventName ${params.joinToString()}", TAG)
        val bundle = Bundle()
        val json = JsonObject()
        for ((key, value) in params) {
            // A Number becomes a double in the Bundle (Int 3 becomes 3.0) but keeps its own type
            // in the JSON. Anything else, Booleans included, is sent as its string, and a null
            // value as a null string.
            when (value) {
                is Number -> {
                    bundle.putDouble(key, value.toDouble())
                    json.addProperty(key, value)
                }
                else -> {
                    bundle.putString(key, value?.toString())
                    json.addProperty(key, value?.toString())
                }
            }
        }
        // Firebase runs first. Its failures are caught inside reportBundleEvent, so the
        // SensorsData call below still runs.
        reportBundleEvent(bundle, eventName)
        try {
            SensorsDataAPI.trackEventObject(eventName, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmName("reportEventArray")
    fun reportEvent(eventName: String, params: Array<out Pair<String, Any?>>) = reportEvent(eventName, *params)
    /**
     * A null map sends the event with no parameters, and the map's iteration order becomes the
     * parameter order.
     */
    fun reportEvent(eventName: String, params: Map<String, Any?>?) =
        reportEvent(eventName, *(params?.toList()?.toTypedArray() ?: emptyArray()))

    /** The form in which Java and some Kotlin callers pass the object itself first. */
    @JvmStatic
    fun reportEvent(report: EventReport, eventName: String) = report.reportEvent(eventName)

    /** Sends a ready Bundle to Firebase Analytics only. */
    fun reportBundleEvent(bundle: Bundle, eventName: String) {
        try {
            FirebaseAnalytics.getInstance(CTX.getApp()).logEvent(eventName, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Revenue events with AppsFlyer parameters ("af_revenue", "af_currency"): also sent to AppsFlyer. */
    fun reportParamsEvent(eventName: String, vararg params: Pair<String, Any?>) {
        reportEvent(eventName, *params)
        try {
            // AppsFlyer gets the raw values from toMap, not the converted ones. With duplicate
            // keys, the last pair wins here, and in the Bundle as well.
            AppsFlyerLib.getInstance().logEvent(CTX.getApp(), eventName, params.toMap())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Reported once per install. */
    fun reportOnce(eventName: String) {
        val key = "Event_Once_$eventName"
        // The flag is written before reporting, so the event is never sent a second time, even if
        // the SDK calls fail.
        if (!MMKVUtils.getBoolean(key, false, true)) {
            MMKVUtils.putBoolean(key, true, true)
            reportEvent(eventName)
        }
    }

    /** "Sum_" usage events are counted once per day. */
    fun trackSumEvent(eventName: String) {
        val key = "Event_Sum_$eventName"
        // Counts whole days since the epoch in UTC; for example, 172_800_000 ms is day 2. The
        // event therefore becomes reportable again at UTC midnight, not local midnight.
        val day = System.currentTimeMillis() / 86400000L
        // Only a different day number triggers a report, and the new day is stored before sending.
        if (MMKVUtils.getLong(key, true) != day) {
            MMKVUtils.putLong(day, key, true)
            reportEvent(eventName)
        }
    }

    /** Makes sure the SensorsData SDK holds a context before a direct report. */
    fun prepareReport() {
        // Sets the application context only when the SDK holds none, leaving an existing one
        // alone.
        if (SensorsDataAPI.instance.context == null) {
            SensorsDataAPI.instance.context = CTX.getApp()
        }
    }

    /**
     * The cache flag goes out as the string "true" or "false", so it is never turned into a
     * number.
     */
    fun logAdRequest(type: ADType, placeId: String, useCache: Boolean) =
        reportEvent("Ad_Request", "type" to type.name, "place" to placeId, "cache" to useCache.toString())

    fun logAdShow(type: ADType, placeId: String, platform: String, adType: ADType) =
        reportEvent("Ad_Show", "type" to type.name, "place" to placeId, "platform" to platform, "format" to adType.name)

    /**
     * revenue is a Double, so it reaches Firebase as a number and stays numeric in the JSON.
     */
    fun logAdRevenue(type: ADType, placeId: String, platform: String, revenue: Double, adType: ADType) =
        reportEvent(
            "Ad_Revenue", "type" to type.name, "place" to placeId, "platform" to platform,
            "format" to adType.name, "value" to revenue
        )

    /**
     * Everything from here down is a plain alias that passes its arguments unchanged to
     * reportEvent, so a change there changes all of them.
     */
    fun logEvent(eventName: String, vararg params: Pair<String, Any?>) = reportEvent(eventName, *params)
    @JvmName("logEventArray")
    fun logEvent(eventName: String, params: Array<out Pair<String, Any?>>) = reportEvent(eventName, *params)
    fun logEvent(eventName: String, params: Map<String, Any?>?) = reportEvent(eventName, params)
    /**
     * Because EventReport is an object, report is this same instance, and the event is sent with
     * no parameters.
     */
    fun logEvent(report: EventReport, eventName: String) = report.reportEvent(eventName)
    fun report(eventName: String, vararg params: Pair<String, Any?>) = reportEvent(eventName, *params)
    fun reportWithParams(eventName: String, vararg params: Pair<String, Any?>) = reportEvent(eventName, *params)
    @JvmName("reportWithParamsArray")
    fun reportWithParams(eventName: String, params: Array<out Pair<String, Any?>>) = reportEvent(eventName, *params)
    fun logEventWithParams(eventName: String, vararg params: Pair<String, Any?>) = reportEvent(eventName, *params)
    @JvmName("logEventWithParamsArray")
    fun logEventWithParams(eventName: String, params: Array<out Pair<String, Any?>>) = reportEvent(eventName, *params)
    fun trackEvent(eventName: String, vararg params: Pair<String, Any?>) = reportEvent(eventName, *params)
    fun trackEventWithParams(eventName: String, vararg params: Pair<String, Any?>) = reportEvent(eventName, *params)
    fun reportEventWithParams(eventName: String, vararg params: Pair<String, Any?>) = reportEvent(eventName, *params)
    fun reportEventWithParam(eventName: String, vararg params: Pair<String, Any?>) = reportEvent(eventName, *params)
    fun logEventWithPairs(eventName: String, vararg params: Pair<String, Any?>) = reportEvent(eventName, *params)
    fun reportParams(eventName: String, vararg params: Pair<String, Any?>) = reportEvent(eventName, *params)
    fun log(eventName: String, vararg params: Pair<String, Any?>) = reportEvent(eventName, *params)
    fun event(eventName: String, vararg params: Pair<String, Any?>) = reportEvent(eventName, *params)
    fun logClick(eventName: String, vararg params: Pair<String, Any?>) = reportEvent(eventName, *params)
    fun reportClick(eventName: String, vararg params: Pair<String, Any?>) = reportEvent(eventName, *params)
    fun trackPage(eventName: String, vararg params: Pair<String, Any?>) = reportEvent(eventName, *params)
    fun logPage(eventName: String, vararg params: Pair<String, Any?>) = reportEvent(eventName, *params)
    fun logPageEvent(eventName: String, vararg params: Pair<String, Any?>) = reportEvent(eventName, *params)
    fun reportScreen(eventName: String, vararg params: Pair<String, Any?>) = reportEvent(eventName, *params)
    fun reportPageShow(eventName: String, vararg params: Pair<String, Any?>) = reportEvent(eventName, *params)
    fun reportPageEvent(eventName: String, vararg params: Pair<String, Any?>) = reportEvent(eventName, *params)
}
