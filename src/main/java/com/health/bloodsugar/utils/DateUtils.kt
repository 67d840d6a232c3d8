/*
 * Converts epoch-millisecond timestamps to and from calendar fields, day and week boundaries,
 * formatted strings and durations, in the device's default time zone and locale. Most methods
 * build a fresh Calendar, set or read a few fields and return millis, often through the private
 * timeInMillisAt extension, which writes two last fields and then reads the time. Some helpers
 * build on others: getDayRange and getDayEndMillis use getMinuteStart, getDaysInMonth reads
 * getYear and getMonth, and the Long overloads of getHourOfDay and getMinute wrap their Date
 * versions. The calendar property returns a new instance on every read, so no Calendar outlives a
 * call.
 */
package com.health.bloodsugar.utils

import android.app.Application
import com.healthapplines.healthsense.bloodsugarhub.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

object DateUtils {

    val DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"
    /**
     * Moves currentTime one unit of the given Calendar field back or forward. A backward step is
     * clamped to no earlier than startTime, and a forward step to no later than now. Example: with
     * DAY_OF_MONTH, going back from 2 Jan 10:00 with startTime 1 Jan 12:00 gives 1 Jan 10:00. That
     * is before startTime, so startTime is returned.
     */
    fun shiftDate(currentTime: Long, field: Int, startTime: Long, isBack: Boolean): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentTime
        if (isBack) {
            calendar.add(field, -1)
            if (calendar.timeInMillis < startTime) {
                calendar.timeInMillis = startTime
            }
        } else {
            calendar.add(field, 1)
            if (calendar.timeInMillis > System.currentTimeMillis()) {
                calendar.timeInMillis = System.currentTimeMillis()
            }
        }
        return calendar.timeInMillis
    }

    fun getSecond(dateTime: Long): Int {
        val date = Date(dateTime)
        val cal = calendar
        cal.time = date
        return cal[Calendar.SECOND]
    }

/*
 * 返回2024-01-01 00:00:00
 * */
    fun getYear2024Start(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(2024, Calendar.JANUARY, 1, 0, 0, 0)
        // set(year, month, day, hour, minute, second) leaves MILLISECOND alone, so without this
        // line the current millisecond would stay in the result.
        calendar.set(Calendar.MILLISECOND, 0)
        val startTime = calendar.timeInMillis
        return startTime
    }

    /**
     * timeUnit is the length of one unit in milliseconds. Long division truncates toward zero
     * before abs is applied, so the argument order doesn't matter: 0 and 150_000 with 60_000 give
     * 2, and so do 150_000 and 0.
     */
    fun timeDifference(startTime: Long, endTime: Long, timeUnit: Int): Long {
        val startDateTime = Date(startTime)
        val endDateTime = Date(endTime)
        val differenceInMillis = endDateTime.time - startDateTime.time
        return abs(differenceInMillis / timeUnit)
    }

    fun getTimeOfDayMillis(millis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.timeInMillis = millis
        calendar.set(Calendar.YEAR, 1890 + 10)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        return calendar.timeInMillisAt(Calendar.SECOND, 0, Calendar.MILLISECOND, 0)
    }

    /**
     *  getStartOfDayOfWeek(weekday 1为日 到 7为六)
     */
    fun getStartOfDayOfWeek(weekday: Int): Long {
        val calendar = Calendar.getInstance()
        // Setting DAY_OF_WEEK to SUNDAY picks the Sunday of the current week as the locale defines
        // it. Adding weekday - 1 days then lands on the requested day, so weekday 3 gives that
        // week's Tuesday at 00:00.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        calendar.add(Calendar.DAY_OF_WEEK, weekday - 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        return calendar.timeInMillisAt(Calendar.SECOND, 0, Calendar.MILLISECOND, 0)
    }

    /**
     * Returns 23:59:59.999 of the local day holding dateTime. With null, the cleared calendar
     * stays at 1 Jan 1970, so the end of that day is returned; getEndOfDayLong computes the same.
     */
    fun getEndOfDay(dateTime: Long?): Long {
        val calendar = Calendar.getInstance()
        calendar.clear()
        if (dateTime != null) {
            calendar.timeInMillis = dateTime
        }
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        return calendar.timeInMillisAt(Calendar.SECOND, 59, Calendar.MILLISECOND, 999)
    }

    /**
     * Zeroes the time of day. A null timestamp throws NullPointerException at the !! rather than
     * falling back to a default.
     */
    fun getStartOfDay(timestamp: Long?): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp!!
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        return calendar.timeInMillisAt(Calendar.SECOND, 0, Calendar.MILLISECOND, 0)
    }

    fun getTimeAtHourMinute(
        date: Long?,
        hour: Int,
        minute: Int,
        is24h: Boolean,
        amPm: Int,
    ): Long {
        // Uses the day of date, or today when date is null, and zeroes seconds and millis. In
        // 12-hour mode AM_PM is set first and hour goes into HOUR (0–11), so hour 2 with
        // Calendar.PM yields 14:mm.
        val calendar = Calendar.getInstance()
        if (date != null) {
            calendar.timeInMillis = date
        }
        val hourField = if (is24h) {
            Calendar.HOUR_OF_DAY
        } else {
            calendar.set(Calendar.AM_PM, amPm)
            Calendar.HOUR
        }
        calendar.set(hourField, hour)
        calendar.set(Calendar.MINUTE, minute)
        return calendar.timeInMillisAt(Calendar.SECOND, 0, Calendar.MILLISECOND, 0)
    }

    fun getTimeAtHour24(timestamp: Long?, hour: Int, minute: Int): Long {
        return getTimeAtHourMinute(timestamp, hour, minute, is24h = true, 0)
    }

    fun getWeekdayName(timestamp: Long, context: Application): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // Maps the local weekday to a localized string resource.
        return when (dayOfWeek) {
            Calendar.SUNDAY -> context.resources.getString(R.string.App_Date_Sunday)
            Calendar.MONDAY -> context.resources.getString(R.string.App_Date_Monday)
            Calendar.TUESDAY -> context.resources.getString(R.string.App_Date_Tuesday)
            Calendar.WEDNESDAY -> context.resources.getString(R.string.App_Date_Wednesday)
            Calendar.THURSDAY -> context.resources.getString(R.string.App_Date_Thursday)
            Calendar.FRIDAY -> context.resources.getString(R.string.App_Date_Friday)
            Calendar.SATURDAY -> context.resources.getString(R.string.App_Date_Saturday)
            else -> ""
        }
    }

    /**
     * Returns the first and last millisecond of the week holding timestamp, with the start taken
     * from the locale's firstDayOfWeek. In a Monday-first locale a Wednesday gives Monday
     * 00:00:00.000 to Sunday 23:59:59.999, computed as the start plus one week minus 1 ms.
     */
    fun getWeekRange(timestamp: Long): Pair<Long, Long> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp

        // 设置周的开始时间
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        val startOfWeek = calendar.timeInMillisAt(Calendar.SECOND, 0, Calendar.MILLISECOND, 0)

        // 设置周的结束时间
        calendar.add(Calendar.WEEK_OF_YEAR, 1)
        calendar.add(Calendar.MILLISECOND, -1)
        val endOfWeek = calendar.timeInMillis

        return Pair(startOfWeek, endOfWeek)
    }

    fun getYear(dateTime: Long): Int {
        val date = Date(dateTime)
        val cal = calendar
        cal.time = date
        return cal[Calendar.YEAR]
    }

    fun isMorning(timestamp: Long): Boolean {
        try {
            val date = Date(timestamp)
            val calendar = Calendar.getInstance()
            calendar.time = date
            val hour = calendar[Calendar.HOUR_OF_DAY]
            // Morning is local hours 6 to 11 inclusive and isAfternoon covers 12 to 17, so 18:00
            // to 05:59 is in neither.
            return hour in 6..11
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun isAfternoon(timestamp: Long): Boolean {
        try {
            val date = Date(timestamp)
            val calendar = Calendar.getInstance()
            calendar.time = date
            val hour = calendar[Calendar.HOUR_OF_DAY]
            return hour in 12..17
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun isSameDay(firstTime: Long, secondTime: Long): Boolean {
        val firstDate = Date(firstTime)
        val secondDate = Date(secondTime)
        // Each read of calendar gives a new instance, so firstCal and secondCal are separate
        // objects. One shared calendar would end up holding secondDate in both and always compare
        // equal.
        val firstCal = calendar
        firstCal.time = firstDate
        val secondCal = calendar
        secondCal.time = secondDate
        // ERA and YEAR are compared too, because a DAY_OF_YEAR value repeats every year.
        return firstCal[Calendar.ERA] == secondCal[Calendar.ERA] &&
            firstCal[Calendar.YEAR] == secondCal[Calendar.YEAR] &&
            firstCal[Calendar.DAY_OF_YEAR] == secondCal[Calendar.DAY_OF_YEAR]
    }

    // 毫秒转为 mm:ss
    fun formatMinuteSecond(milliseconds: Long): String {
        // Minutes are not wrapped at 60 and leftover millis are dropped: 3_725_400 ms is 3725 s,
        // that is 62 minutes and 5 seconds, shown as 62:05.
        val seconds = milliseconds / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        val minuteText = if (minutes < 10) "0$minutes" else minutes
        val secondText = if (remainingSeconds < 10) "0$remainingSeconds" else remainingSeconds
        return "$minuteText:$secondText"
    }

    val DATE_PATTERN = "yyyy-MM-dd"
    val datePattern: String
        get() = DATE_PATTERN
    val DATE_FORMAT_YMD = "yyyy-MM-dd"
    val DEFAULT = SimpleDateFormat(DATE_TIME_PATTERN)
    val MONTH_DAY_PATTERN = "MM.dd"
    val DOT_DATE_PATTERN = "yyyy.MM.dd"
    val DOT_MONTH_PATTERN = "yyyy.MM"


    @JvmStatic
    fun formatDate(time: Long, pattern: String?): String {
        val format = SimpleDateFormat(pattern)
        return format.format(Date(time))
    }

    /**
     * Returns null when the text doesn't match the pattern; the ParseException is only printed.
     */
    fun parseDate(dateStr: String?, pattern: String?): Date? {
        var date: Date? = null
        try {
            val df = SimpleDateFormat(pattern)
            date = df.parse(dateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    fun parseDateToMillis(date: String?): Long {
        return try {
            // A matching yyyy-MM-dd string parses to local midnight. Callers must check for -1,
            // returned on a ParseException, before using the result as a time.
            SimpleDateFormat(DATE_FORMAT_YMD).parse(date).time
        } catch (e: ParseException) {
            e.printStackTrace()
            -1L
        }
    }

    /**
     * Keeps the local hour and minute but moves the date to 1 Jan 1970 and zeroes seconds and
     * millis, so times from different days compare as plain numbers. In a UTC default zone, 08:30
     * on any day gives 30_600_000.
     */
    fun getTimeOnEpochDay(timestamp: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.timeInMillis = timestamp
        calendar.set(Calendar.YEAR, 1970)
        calendar.set(Calendar.MONTH, Calendar.JANUARY)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return calendar.timeInMillisAt(Calendar.SECOND, 0, Calendar.MILLISECOND, 0)
    }

    /**
     * Builds the same 1 Jan 1970 base as getTimeOnEpochDay, so the two results are comparable. A
     * null hour or minute leaves that field at 0 after clear().
     */
    fun getTimeFromHourMinute(hour: Int?, minute: Int?): Long {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(Calendar.YEAR, 1970)
        calendar.set(Calendar.MONTH, Calendar.JANUARY)
        calendar.set(Calendar.DATE, 1)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        if (hour != null) {
            calendar.set(Calendar.HOUR_OF_DAY, hour)
        }
        if (minute != null) {
            calendar.set(Calendar.MINUTE, minute)
        }
        return calendar.timeInMillis
    }

    /**
     * Hours are not wrapped at 24 and seconds are dropped: 5_400_000 ms is 5400 s, that is 90
     * minutes, giving Pair(1, 30).
     */
    fun splitHoursMinutes(milliseconds: Long): Pair<Int, Int> {
        val seconds = milliseconds / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        val remainingMinutes = minutes % 60

        return Pair(hours.toInt(), remainingMinutes.toInt())
    }

    // 当天已过的秒数（只算时和分）
    fun getSecondsOfDay(timestamp: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        // Example: 14:30:45 local gives 14*3600 + 30*60 = 52_200.
        return calendar.get(Calendar.MINUTE) * 60 + hour * 60 * 60
    }

    /**
     * A getter, not a stored value: each read creates a new Calendar in the default zone, so
     * callers may mutate it freely.
     */
    val calendar: Calendar
        get() = Calendar.getInstance()

    fun getDayRange(date: String, pattenYmd: String): Pair<Long, Long> {
        // A date that fails to parse falls back to the current day. getMinuteStart gives the start
        // of that day and getDayEndMillis its last millisecond.
        val time = parseDate(date, pattenYmd)?.time ?: System.currentTimeMillis()
        val startOfDay = getMinuteStart(time)
        val endOfDay = DateUtils.getDayEndMillis(time)

        return Pair(startOfDay, endOfDay)
    }

    fun dateToString(pattern: String?, date: Date?): String {
        val dateFormat = SimpleDateFormat(pattern)
        return dateFormat.format(date)
    }

    fun formatMillis(timeInMillis: Long, pattern: String): String {
        val dateTime = Date(timeInMillis)

        return formatDateByPattern(pattern, dateTime)
    }

    fun formatDateByPattern(pattern: String?, date: Date?): String {
        val dateFormat = SimpleDateFormat(pattern)
        return dateFormat.format(date)
    }

    /**
     * 获取年龄
     */
    fun getAge(birthDay: Date?, now: Date?): Int {
        val cal = Calendar.getInstance()
        cal.time = now

        //出生日期晚于当前时间，无法计算
        if (cal.before(birthDay)) {
            throw java.lang.IllegalArgumentException("The birthDay is before Now.It's unbelievable!")
        }
        //当前年份
        val yearNow = cal[Calendar.YEAR]
        //当前月份
        val monthNow = cal[Calendar.MONTH]
        //当前日期
        val dayOfMonthNow = cal[Calendar.DAY_OF_MONTH]
        // The same Calendar is reused for the birth date, so every field of now must be read
        // before this line.
        cal.time = birthDay
        //出生年份
        val yearBirth = cal[Calendar.YEAR]
        //出生月份
        val monthBirth = cal[Calendar.MONTH]
        val dayOfMonthBirth = cal[Calendar.DAY_OF_MONTH]
        //计算整岁数
        var age = yearNow - yearBirth
        // Subtracts one year when the birthday hasn't come yet this year. Born 10 May 2000 and now
        // 9 May 2024: 24, same month, day 9 < 10, so 23.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) age--
            } else {
                age--
            }
        }
        return age
    }

    /**
     * One calendar is stepped a day at a time, so the midnight set on the first pass carries over.
     * Entries 0 to 5 are Sunday to Friday at 00:00:00.000, and entry 6 is Saturday at
     * 23:59:59.999.
     */
    fun getWeekTimestamps(timestamp: Long): ArrayList<Long> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        // firstDayOfWeek is set before DAY_OF_WEEK so that Sunday resolves inside the
        // Sunday-to-Saturday week holding timestamp, whatever the locale's own week start.
        calendar.firstDayOfWeek = Calendar.SUNDAY
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

        val timestamps = ArrayList<Long>()

        for (i in 0 until 7) {
            if (i == 0) {
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
            }
            if (i == 6) {
                calendar[Calendar.HOUR_OF_DAY] = 23
                calendar[Calendar.MINUTE] = 59
                calendar[Calendar.SECOND] = 59
                calendar[Calendar.MILLISECOND] = 999
            }
            timestamps.add(calendar.timeInMillis)
            calendar.add(Calendar.DATE, 1)
        }

        return timestamps
    }

    fun getDayOfMonth(dateTime: Long): Int {
        val date = Date(dateTime)
        val cal = calendar
        cal.time = date
        return cal[Calendar.DAY_OF_MONTH]
    }

    fun getDayEndMillis(startMillis: Long): Long {
        val startOfDay = getMinuteStart(startMillis)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startOfDay
        // Adds one calendar day to the day's start and steps back 1 ms, so a 23- or 25-hour day
        // still ends at 23:59:59.999 local.
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        return calendar.timeInMillis - 1
    }

    fun getEndOfDayLong(dateTime: Long?): Long {
        val calendar = Calendar.getInstance()
        calendar.clear()
        if (dateTime != null) {
            calendar.timeInMillis = dateTime
        }
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        return calendar.timeInMillisAt(Calendar.SECOND, 59, Calendar.MILLISECOND, 999)
    }

    fun getDate(startTime: Long): Int {
        return Calendar.getInstance().also { it.time = Date(startTime) }.get(Calendar.DAY_OF_MONTH)
    }

    fun getMondayBasedWeekday(timestamp: Long): Int {
        val calendar = Calendar.getInstance().apply { time = Date(timestamp) }
        val weekday = calendar.get(Calendar.DAY_OF_WEEK)
        // Converts Calendar's Sunday=1 numbering to Monday=1 through Sunday=7; Wednesday (4) gives
        // 3.
        return if (weekday == Calendar.SUNDAY) 7 else weekday - 1
    }

    fun getMinuteStart(timestamp: Long): Long {
        // Zeroes millisecond, second, minute and hour, so the result is the start of the local
        // day, which getDayEndMillis and getDayRange rely on.
        return Calendar.getInstance().apply {
            timeInMillis = timestamp
            set(Calendar.MILLISECOND, 0)
            set(Calendar.SECOND, 0)
        }.timeInMillisAt(Calendar.MINUTE, 0, Calendar.HOUR_OF_DAY, 0)
    }

    // 另一个独立方法：获取指定时间戳当天的开始时间
    fun getStartOfDayTime(dateTime: Long?): Long {
        // Unlike getStartOfDay, a null dateTime doesn't throw: the cleared calendar yields
        // midnight of 1 Jan 1970 local.
        val calendar = Calendar.getInstance()
        calendar.clear()
        if (dateTime != null) {
            calendar.timeInMillis = dateTime
        }
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        return calendar.timeInMillisAt(Calendar.SECOND, 0, Calendar.MILLISECOND, 0)
    }

    fun getTimeAtHour(hour: Int, timestamp: Long?): Long {
        // timestamp!! throws NullPointerException on null; otherwise the result is hour:00:00.000
        // on that local day.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = timestamp!!
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, 0)
        }
        return calendar.timeInMillisAt(Calendar.SECOND, 0, Calendar.MILLISECOND, 0)
    }

    fun formatDateMillis(milliseconds: Long, pattern: String?): String {
        val date = Date(milliseconds)
        val format = SimpleDateFormat(pattern)
        return format.format(date)
    }

    fun getHourOfDay(dateTime: Long): Int {
        return getHourOfDay(Date(dateTime))
    }

    fun getHour12(date: Date?): Int {
        val cal: Calendar = calendar
        cal.time = date
        // HOUR runs 0 to 11, so both midnight and noon give 0.
        return cal[Calendar.HOUR]
    }

    fun getHourOfDay(date: Date?): Int {
        val cal = calendar
        cal.time = date
        return cal[Calendar.HOUR_OF_DAY]
    }

    fun getMinute(dateTime: Long): Int {
        return getMinute(Date(dateTime))
    }

    fun getMinute(date: Date?): Int {
        val cal = calendar
        cal.time = date
        return cal[Calendar.MINUTE]
    }

    fun getMonth(dateTime: Long): Int {
        val date = Date(dateTime)
        val cal = calendar
        cal.time = date
        // Calendar.MONTH is 0-based, so 1 is added: January gives 1.
        return cal[Calendar.MONTH] + 1
    }

    fun getDaysInMonth(dateTime: Long): Int {
        val calendar = Calendar.getInstance() // 获取当前时间的日历实例
        // Day 1 is set because the instance starts at today's date. On the 31st, asking about
        // February would otherwise resolve to a March date and return March's length.
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.YEAR] = getYear(dateTime) // 设置年份
        calendar[Calendar.MONTH] = getMonth(dateTime) - 1 // 设置月份 (注意：0表示一月)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH) // 获取该月的总天数
    }

    // 设置两个字段后返回毫秒时间
    private fun Calendar.timeInMillisAt(firstField: Int, firstValue: Int, secondField: Int, secondValue: Int): Long {
        set(firstField, firstValue)
        set(secondField, secondValue)
        // Reading timeInMillis recomputes the time from every field set so far, which finishes the
        // callers' chains of set calls.
        return timeInMillis
    }

}
