/*
 * Formats millisecond timestamps in 12- or 24-hour style, chosen by CacheControl.timeFormat24h: 0
 * selects "hh" plus " AM"/" PM" from getAmPmSuffix, and any other value selects "HH". Most
 * functions delegate to DateUtils.formatMillis. formatTimeWithZone and formatTime build a
 * SimpleDateFormat directly, and only formatTimeWithZone sets a time zone on it.
 */
package com.health.bloodsugar.utils

import com.health.bloodsugar.cache.CacheControl
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object DateFormatUtil {

    /**
     * 根据时区偏移量格式化时间
     * @param timezone 时区偏移量，单位为小时，例如：8 代表东八区，-5 代表西五区
     * @param timeSeconds 毫秒时间戳
     * @return 格式化后的时间字符串
     */
    fun formatTimeWithZone(timezone: Int, timeSeconds: Long): String {
        return try {
            val sdf: SimpleDateFormat
            var amPmSuffix = ""

            // Builds a whole-hour GMT ID: 8 gives "GMT+8:00" and -5 gives "GMT-5:00". Half-hour
            // offsets can't be expressed, and TimeZone.getTimeZone falls back to GMT for an ID it
            // can't parse.
            val timeZoneId = "GMT" + (if (timezone >= 0) "+$timezone" else "$timezone") + ":00"
            val zone = TimeZone.getTimeZone(timeZoneId)

            if (CacheControl.timeFormat24h == 0) {
                // The suffix is read in the same zone as the time.
                amPmSuffix = getAmPmSuffix(timeSeconds, zone)
                sdf = SimpleDateFormat("hh:mm")
            } else {
                sdf = SimpleDateFormat("HH:mm")
            }
            sdf.timeZone = zone

            // format accepts the Long as epoch milliseconds; any exception is logged and yields
            // "-:-".
            sdf.format(timeSeconds) + amPmSuffix
        } catch (e: Exception) {
            e.printStackTrace()
            "-:-"
        }
    }

    fun formatDateTime(timeFormat: Long): String {
        if (CacheControl.timeFormat24h == 0) {
            return "${DateUtils.formatMillis(timeFormat, "yyyy MMM dd hh:mm")}${getAmPmSuffix(timeFormat)}"
        }
        return DateUtils.formatMillis(timeFormat, "yyyy MMM dd HH:mm")
    }

    fun formatTimeSeconds(timeFormat: Long): String {
        if (CacheControl.timeFormat24h == 0) {
            return "${DateUtils.formatMillis(timeFormat, "hh:mm:ss")}${getAmPmSuffix(timeFormat)}"
        }
        return DateUtils.formatMillis(timeFormat, "HH:mm:ss")
    }

    fun formatMonthDayTime(timeFormat: Long): String {
        if (CacheControl.timeFormat24h == 0) {
            return "${DateUtils.formatMillis(timeFormat, "MM-dd,hh:mm")}${getAmPmSuffix(timeFormat)}"
        }
        return DateUtils.formatMillis(timeFormat, "MM-dd,HH:mm")
    }

    fun formatDateHourMinute(timeFormat: Long): String {
        if (CacheControl.timeFormat24h == 0) {
            return "${DateUtils.formatMillis(timeFormat, "yyyy-MM-dd hh:mm")}${getAmPmSuffix(timeFormat)}"
        }
        return DateUtils.formatMillis(timeFormat, "yyyy-MM-dd HH:mm")
    }

    fun formatDate(date: Date): String {
        if (CacheControl.timeFormat24h == 0) {
            return "${DateUtils.formatMillis(date.time, "yyyy-MM-dd hh:mm")}${getAmPmSuffix(date.time)}"
        }
        return DateUtils.formatMillis(date.time, "yyyy-MM-dd HH:mm")
    }

    /**
     * The default zone matches the formatters that don't set one. Hours 12-23 give PM, so 12:30
     * reads "12:30 PM" and 00:30 reads "12:30 AM".
     */
    fun getAmPmSuffix(timestamp: Long, zone: TimeZone = TimeZone.getDefault()): String {
        val calendar = Calendar.getInstance(zone)
        calendar.timeInMillis = timestamp
        return if (calendar.get(Calendar.HOUR_OF_DAY) >= 12) {
            " PM"
        } else {
            " AM"
        }
    }

    fun formatTime(timestamp: Long): String {
        if (CacheControl.timeFormat24h == 0) {
            // Uses the device's default zone and locale; for example, 14:05 gives "02:05 PM".
            return "${SimpleDateFormat("hh:mm",).format(timestamp)}${getAmPmSuffix(timestamp)}"
        }
        return SimpleDateFormat("HH:mm").format(timestamp)
    }

}
