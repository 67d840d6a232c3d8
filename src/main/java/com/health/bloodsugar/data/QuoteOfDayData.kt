/*
 * Supplies a daily quote string for the current language from a per-language MMKV cache, falling
 * back to a string resource. getQuoteOfDay uses login state, a ten-minute in-memory throttle, a
 * persisted random offset and the cached record's day, request time and count to decide whether to
 * start a background fetch. Only one fetch runs at a time. A successful fetch stores the response
 * with a new timestamp and count, then posts QuoteOfDayChange on the main thread. Callers get the
 * cached value straight away, and the new quote arrives only through the event.
 */
package com.health.bloodsugar.data

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.gson.reflect.TypeToken
import com.health.bloodsugar.CTX
import com.health.bloodsugar.event.QuoteOfDayChange
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.network.entity.resp.QuoteOfDay
import com.health.bloodsugar.network.entity.resp.QuoteOfDayResp
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.appScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import kotlin.random.Random

object QuoteOfDayData {

    // Random offset below one hour, persisted once, used when judging whether the cached quote is stale
    private var randomDuration = MMKVUtils.getLong("QuoteOfDayData_Random_Duration", true)
    /**
     * Time of the last finished fetch, kept in memory only, so it starts at zero after each
     * process start.
     */
    private var lastCheckTime = 0L
    /**
     * Blocks a second launch while a fetch is in flight.
     */
    private var requesting = false

    /**
     * The key holds the language code, so each language keeps its own quote, time and count. The
     * default lambda makes a missing entry read as null.
     */
    fun getCache(): QuoteOfDayResp? = MMKVUtils.getObject(
        "QuoteOfDayData_Quote_${LanguageUtils.getLanguageCode()}",
        object : TypeToken<QuoteOfDayResp?>() {},
        true
    ) { null } as QuoteOfDayResp?

    fun getQuoteOfDay(): String {
        // Without an auth response the method never fetches. It only returns the cache or the
        // fallback.
        UserControl.authResp ?: return getCache()?.info?.content.takeIf { !it.isNullOrEmpty() }
            ?: CTX.context.getString(R.string.App_Sleep_Home_Soup)

        // After any finished fetch, success or exception, no new fetch is considered for ten
        // minutes.
        if (System.currentTimeMillis() - lastCheckTime < TimeUnit.MINUTES.toMillis(10)) {
            return getCache()?.info?.content.takeIf { !it.isNullOrEmpty() }
                ?: CTX.context.getString(R.string.App_Sleep_Home_Soup)
        }

        if (randomDuration == 0L) {
            // nextInt(3,600,000) gives 0 to 3,599,999 ms. The value is saved so the same offset is
            // used across restarts.
            randomDuration = Random.nextInt(TimeUnit.HOURS.toMillis(1).toInt()).toLong()
            MMKVUtils.putLong(randomDuration, "QuoteOfDayData_Random_Duration", true)
        }
        // The current time is moved back by the offset before it is compared with the last
        // request's day. For example, with a 30-minute offset, 00:20 is compared as 23:50 of the
        // day before.
        val duration = System.currentTimeMillis() - randomDuration
        val cache = getCache()
        if (DateUtils.isSameDay(duration, cache?.info?.lastRequestTime ?: 0L)) {
            // The cached quote is already dated today, so no fetch is needed.
            if (cache?.info?.day == DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")) {
                return getCache()?.info?.content.takeIf { !it.isNullOrEmpty() }
                    ?: CTX.context.getString(R.string.App_Sleep_Home_Soup)
            }
            // With a count of 3 or less, a refetch is allowed once an hour has passed since the
            // last request. Above 3, the cached value is returned.
            if ((cache?.info?.requestCount ?: 0) <= 3) {
                if (System.currentTimeMillis() - (cache?.info?.lastRequestTime ?: 0L) < TimeUnit.HOURS.toMillis(
                        1
                    )
                ) {
                    return getCache()?.info?.content.takeIf { !it.isNullOrEmpty() }
                        ?: CTX.context.getString(R.string.App_Sleep_Home_Soup)
                }
            } else {
                return getCache()?.info?.content.takeIf { !it.isNullOrEmpty() }
                    ?: CTX.context.getString(R.string.App_Sleep_Home_Soup)
            }
        }
        if (!requesting) {
            requesting = true
            appScope.launch {
                val result = NetApi.instance.requestWithSimpleApi { it.getQuoteOfDay() }
                if (result.exception == null && result.data != null) {
                    lastCheckTime = System.currentTimeMillis()
                    requesting = false
                    var resp = result.data?.data
                    if (resp?.info == null) {
                        // An empty placeholder still records the time and count. Its empty content
                        // makes readers use the fallback.
                        resp = QuoteOfDayResp(
                            QuoteOfDay(
                                "",
                                ""
                            )
                        )
                    }
                    resp?.info?.lastRequestTime = System.currentTimeMillis()
                    // The count carries on from the stored record and goes up by one for each
                    // successful fetch.
                    resp?.info?.requestCount = (getCache()?.info?.requestCount ?: 0) + 1
                    MMKVUtils.putObjectAndCommit(
                        resp,
                        "QuoteOfDayData_Quote_${LanguageUtils.getLanguageCode()}",
                        true
                    )
                    withContext(Dispatchers.Main) {
                        // The content is read back from the cache just written, so listeners get
                        // the stored value.
                        val change = QuoteOfDayChange(getCache()?.info?.content ?: "")
                        val core = ApplicationScopeViewModelProvider.getViewModel() as EventBusCore
                        core.postEvent(change, QuoteOfDayChange::class.java.name)
                    }
                }
                if (result.exception != null) {
                    lastCheckTime = System.currentTimeMillis()
                    requesting = false
                }
            }
        }
        // Returns at once, before any launched fetch finishes.
        return getCache()?.info?.content.takeIf { !it.isNullOrEmpty() }
            ?: CTX.context.getString(R.string.App_Sleep_Home_Soup)
    }
}
