/*
 * Turns ad revenue into analytics events. trackAdImpression handles one impression: it divides the
 * revenue by 1000 and sends Firebase and EventReport purchase events. trackRevenue keeps running
 * totals in MMKV and checks them against fixed steps and a remote list of thresholds. The
 * fixed-step counters are reset after they fire. RevenueAll only grows, so each remote threshold
 * keeps its own stored flag instead.
 */
package com.health.bloodsugar.track

import android.os.Bundle
import android.text.TextUtils
import com.appsflyer.AppsFlyerLib
import com.blankj.utilcode.util.GsonUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.reflect.TypeToken
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.logDebugWithTag
import com.sensorsdata.analysis.android.sdk.SensorsDataAPI
import java.math.BigDecimal
import poly.ad.core.ADType
import poly.ad.model.Platform

object RevenueReport {
    private fun saveRevenue(revenueName: String, revenueValue: Double) {
        MMKVUtils.putDouble(revenueName, revenueValue)
    }

    fun trackAdImpression(
        platform: Platform,
        showType: ADType,
        placementId: String,
        revenue: Double,
        isInhouse: Boolean
    ) {
        val spendMount: BigDecimal
        val value = BigDecimal(revenue)
        // Scale 9 keeps small values, so a revenue of 1.5 becomes 0.0015 rather than rounding to
        // zero.
        spendMount = value.divide(BigDecimal(1000), 9, 4)
        val spendValue = spendMount.toDouble()

        // Only in-house impressions send the Firebase ad_impression event; the others are only
        // logged.
        if (isInhouse) {
            val adReportBundle = Bundle().apply {
                putString("ad_platform", "In-house")
                putString("ad_source", platform.name)
                putString("ad_format", showType.name)
                putString("ad_unit_name", placementId)
                putString("currency", "USD")
                putDouble("value", spendValue)
            }
            FirebaseAnalytics.getInstance(CTX.getApplication()).logEvent("ad_impression", adReportBundle)
            logDebugWithTag(
                "AD_IMPRESSION-> 平台:${platform.name},价值:${spendValue}",
                "EventReport"
            )
        } else {
            logDebugWithTag(
                "不报 AD_IMPRESSION-> 平台:${platform.name},价值:${spendValue}",
                "EventReport"
            )
        }

        // Both purchase events are sent for every impression, in-house or not. The second carries
        // 80 percent of the value, so 0.0015 is sent as 0.0012.
        EventReport.reportParamsEvent(
            eventName = "ad_for_fb_purchase",
            Pair("af_revenue", spendValue),
            Pair("af_currency", "USD"),
        )

        // 按0.8倍价值上报
        EventReport.reportParamsEvent(
            eventName = "ad_for_fb_purchase_red",
            Pair("af_revenue", spendValue * 0.8),
            Pair("af_currency", "USD"),
        )
    }

    private fun readRevenue(revenueName: String): Double {
        return MMKVUtils.getDouble(revenueName, false)
    }

    fun trackRevenue(revenue: Double) {
        // Every call adds the raw, undivided revenue to all five keys. The keys are then reset at
        // different points below.
        val revenueAllValue = readRevenue("RevenueAll") + revenue
        saveRevenue("RevenueAll", revenueAllValue)
        val revenueValueOne = readRevenue("Revenue") + revenue
        saveRevenue("Revenue", revenueValueOne)
        val revenueValueZeroOne = readRevenue("Revenue001") + revenue
        saveRevenue("Revenue001", revenueValueZeroOne)
        val revenueValueZeroTwo = readRevenue("Revenue002") + revenue
        saveRevenue("Revenue002", revenueValueZeroTwo)
        val revenueValueZeroFive = readRevenue("Revenue005") + revenue
        saveRevenue("Revenue005", revenueValueZeroFive)

        // Totals are read back and divided by 1000, and a total of zero or less becomes 0.0. For
        // example, a stored Revenue001 of 12 gives 0.012.
        val revenueAll = if (readRevenue("RevenueAll") > 0) readRevenue("RevenueAll") / 1000 else 0.0
        val revenueOne = if (readRevenue("Revenue") > 0) readRevenue("Revenue") / 1000 else 0.0
        val revenueZeroOne =
            if (readRevenue("Revenue001") > 0) readRevenue("Revenue001") / 1000 else 0.0

        val revenueFive =
            if (readRevenue("Revenue005") > 0) readRevenue("Revenue005") / 1000 else 0.0

        logDebugWithTag(
            "revenueAll $revenueAll", "RevenueReport"
        )
        val listStr =
            FirebaseHelper.getConfigString("ad_revenue_list")

        // 解析JSON数据
        val listType = object : TypeToken<List<String>>() {}.type
        // A blank config value or JSON that fails to parse gives an empty list, so no threshold
        // event fires.
        val eventList: List<String> = try {
            if (TextUtils.isEmpty(listStr)) {
                emptyList()
            } else {
                GsonUtils.getGson().fromJson(listStr, listType)
            }
        } catch (e: Exception) {
            emptyList()
        }

        val revenueTime = System.currentTimeMillis()
        val appFirstTime = (CTX.getAppContext() as CustomApp).getFirstInstallTime()
        val diffHours = revenueTime - appFirstTime
        // The difference is in milliseconds and is compared with 86,400,000, which is 24 hours
        // after the first install time.
        val isWithinOneDay = diffHours < 24 * 60 * 60 * 1000

        // 安装后一天内，每个档位只上报一次
        eventList.forEach { eventName: String ->
            val tracked = eventName.replace(".", "")
            // Dots are stripped from the name, so threshold "0.5" becomes Ad_Revenue_05, with its
            // flag stored as Event_Ad_Revenue_05.
            val trackedRevenueName = "Ad_Revenue_$tracked"
            // This compares the lifetime RevenueAll total, not the reset counters. After the first
            // day, no threshold fires.
            if (revenueAll >= eventName.toFloat() && isWithinOneDay) {
                if (!MMKVUtils.getBoolean("Event_$trackedRevenueName")) {
                    SensorsDataAPI.f(trackedRevenueName, null)
                    val bundle = Bundle()
                    bundle.putString("currency", "USD")
                    bundle.putFloat("value", revenueAll.toFloat())
                    FirebaseAnalytics.getInstance(CTX.getApplication())
                        .logEvent(trackedRevenueName, bundle)
                    AppsFlyerLib.getInstance()
                        .logEvent(CTX.getApplication(), trackedRevenueName, null)
                    logDebugWithTag("event $trackedRevenueName", "EventReport")

                    // The flag is set after sending. Without it, RevenueAll, which never resets,
                    // would fire the event again on every later call.
                    MMKVUtils.putBoolean("Event_$trackedRevenueName", true, false)
                }
            }
        }

        //累计 0.01上报
        if (revenueZeroOne >= 0.01) {
            // Example: 0.012 passes the 0.01 step and is sent as troas0_01. The counter is then
            // zeroed, so the next report counts only new revenue.
            val bundle = Bundle()
            bundle.putString("currency", "USD")
            bundle.putFloat("value", revenueZeroOne.toFloat())
            EventReport.reportBundleEvent(bundle, "troas0_01")
            // 清空上报的收益计算
            saveRevenue("Revenue001", 0.0)
        }

        //累计 0.05上报
        if (revenueFive >= 0.05) {
            // The Revenue005 counter grows on its own, apart from Revenue001, and is zeroed only
            // here.
            val bundle = Bundle()
            bundle.putString("currency", "USD")
            bundle.putFloat("value", revenueFive.toFloat())
            EventReport.reportBundleEvent(bundle, "troas0_05")
            // 清空上报的收益计算
            saveRevenue("Revenue005", 0.0)
        }

        //上报 0.1
        if (revenueOne >= 0.10) {
            val bundle = Bundle()
            bundle.putString("currency", "USD")
            bundle.putFloat("value", revenueOne.toFloat())
            EventReport.reportBundleEvent(bundle, "troas0_1")
            saveRevenue("Revenue", 0.0)
        }

    }
}
