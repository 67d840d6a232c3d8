/*
 * Turns per-day sleep report records and per-day decibel records into chart points plus summary
 * strings for the maximum, minimum and average. Each converter walks the day buckets in order and
 * makes one ReportCharPoint per bucket, whose x axis slot is the bucket index; days without usable
 * data become empty points. While walking, it tracks running extremes and their bucket indices,
 * and when two or more buckets hold data it marks those points TYPE_MAX and TYPE_MIN. The summary
 * texts are then built and returned with the list in a ReportUiInfo.
 */
package com.health.bloodsugar.ui.widget.chart.model

import com.health.bloodsugar.CTX
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.ui.main.report.model.ReportDbEntity
import com.health.bloodsugar.ui.main.report.model.ReportSleepEntity
import com.health.bloodsugar.utils.DateFormatUtil
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * One chart point: axis info, a raw value (epoch millis for times, summed duration for durations,
 * null for scores and decibels), up to three tooltip lines, drawing coordinates and a highlight
 * type; the converters below fill only pointY and leave startX and pointX at 0.
 */
data class ReportCharPoint(
    var xInfo: AxisInfo,
    val oriValue: Long? = null,
    var isEmpty: Boolean = false,
    var tipLine1: String = "",
    var tipLine2: String = "",
    var tipLine3: String = "",
    var startX: Float = 0f,
    var pointX: Float = 0f,
    var pointY: Float = 0f,
    var type: Int = 0      //0 正常 1 极大值， 2极小值
) {

    /**
     * Copies the point, passing xInfo through deepCopy rather than sharing the same AxisInfo
     * object; every other field is a primitive, a String or a boxed Long.
     */
    fun clone(): ReportCharPoint {
        return ReportCharPoint(
            xInfo.deepCopy(),
            oriValue,
            isEmpty,
            tipLine1,
            tipLine2,
            tipLine3,
            startX,
            pointX,
            pointY,
            type
        )
    }

    companion object {
        /**
         * Values for type; the converters set MAX and MIN on one point each, and only when at
         * least two buckets hold data.
         */
        const val TYPE_NORMAL = 0
        const val TYPE_MAX = 1
        const val TYPE_MIN = 2

        /**
         * Pads to two digits for the time strings, e.g. 7 gives "07" and 12 stays "12".
         */
        private fun completeZero(number: Int): String {
            return if (number < 10) "0$number" else number.toString()
        }

        /**
         * Plots the time of day of falling asleep (isSleepTime) or of waking for each day bucket,
         * as decimal hours.
         */
        fun convSleepEntity2TimePoint(
            sleepEntities: List<List<ReportSleepEntity>>,
            isSleepTime: Boolean = true,
            isMonth: Boolean,
            mWeeks: Array<String>? = null
        ): ReportUiInfo {

            val list = arrayListOf<ReportCharPoint>()
            // Callers may pass the week labels instead of reading resources; in week view weeks
            // needs an entry for every bucket index, or weeks[index] throws.
            val weeks = mWeeks ?: CTX.getContext().resources.getStringArray(R.array.week_string_array)

            // -1 means no data bucket yet; the first data bucket always sets both, so they are
            // valid whenever count is at least 1.
            var maxIndex = -1
            var minIndex = -1

            var count = 0
            var maxVaule = 0f
            var minVaule = 0f

            sleepEntities.forEachIndexed { index, entities ->
                val firstEntity = entities.firstOrNull()
                var isShowLabel: Boolean
                var labelStr: String
                if (isMonth) {
                    labelStr = firstEntity?.dayOfMonth?.toString() ?: ""
                    // In month view only day 1 and multiples of 5 are labelled, e.g. 1, 5, 10 …
                    // 30; a bucket with no records gets an empty, hidden label.
                    isShowLabel = firstEntity != null && (firstEntity.dayOfMonth == 1 || firstEntity.dayOfMonth % 5 == 0)
                } else {
                    labelStr = weeks[index]
                    isShowLabel = true
                }
                var charPoint: ReportCharPoint
                // Only the first record's isEmpty flag is checked; later records in the bucket are
                // not.
                if (entities.isEmpty() || entities.first().isEmpty) {
                    // The bucket index goes first into AxisInfo, so every point, empty or not,
                    // keeps its own slot on the x axis.
                    val xInfo = AxisInfo(index, showText = labelStr, isShow = isShowLabel)
                    charPoint = ReportCharPoint(xInfo = xInfo, isEmpty = true)
                } else {
                    count++
                    val xInfo =
                        AxisInfo(index, showText = labelStr, isShow = isShowLabel)
                    val entity = entities.first()
                    val time: Long
                    if (isSleepTime) {
                        //计算睡眠时间
                        var result: Long = entity.sleepStartTime ?: 0
                        // With several records on one day, the earliest start time is used as the
                        // bedtime; a null start time is read as 0.
                        for (childEntity in entities) {
                            if ((childEntity.sleepStartTime
                                    ?: 0) < result
                            ) result = childEntity.sleepStartTime ?: 0
                        }
                        time = result
                    } else {
                        //计算起床时间
                        var result: Long = entity.sleepEndTime ?: 0
                        // For wake-up, the latest end time among the day's records is used, again
                        // reading null as 0.
                        for (childEntity in entities) {
                            if ((childEntity.sleepEndTime
                                    ?: 0) > result
                            ) result = childEntity.sleepEndTime ?: 0
                        }
                        time = result
                    }
                    //时间转换成小时数
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = time
                    // Drops the date and keeps decimal hours in the default time zone, e.g. 23:45
                    // gives 23.75 and 06:30 gives 6.5, so times after midnight rank below evening
                    // times.
                    val timeVaule: Float =
                        calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) / 60f

                    // 0f stands for "not set yet", so the first data bucket claims both the
                    // maximum and the minimum before later buckets compare against it.
                    if (maxVaule == 0f || timeVaule > maxVaule) {
                        maxVaule = timeVaule
                        maxIndex = index
                    }

                    if (minVaule == 0f || timeVaule < minVaule) {
                        minVaule = timeVaule
                        minIndex = index
                    }
                    //列表显示时间
                    val detailCalendar = Calendar.getInstance()
                    detailCalendar.timeInMillis = time
                    //HH:mm
                    val hours = detailCalendar.get(Calendar.HOUR_OF_DAY)
                    val minutes = detailCalendar.get(Calendar.MINUTE)
                    val showTime = String.format("%02d:%02d", hours, minutes)

                    val showDate =
                        DateUtils.formatMillis(time, DateUtils.MONTH_DAY_PATTERN)
                    charPoint = ReportCharPoint(
                        xInfo = xInfo, oriValue = time,
                        isEmpty = false,
                        tipLine1 = showTime,
                        tipLine2 = showDate,
                        pointY = timeVaule
                    )
                }
                list.add(charPoint)
            }

            // With a single data bucket that point would be both maximum and minimum, so no
            // highlight is set.
            if (count > 1) {
                if (maxIndex != -1) {
                    list[maxIndex].type = TYPE_MAX
                }

                if (minIndex != -1) {
                    list[minIndex].type = TYPE_MIN
                }
            }
            val maxValueStr: String
            val minValueStr: String
            val average: String
            if (count >= 1) {
                // The max and min texts are formatted from the epoch millis kept in oriValue of
                // the extreme points, not from the decimal hours.
                val maxTimeTemp = list[maxIndex].oriValue ?: 0
                maxValueStr = DateFormatUtil.formatTime(maxTimeTemp)

                val minTimeTemp = list[minIndex].oriValue ?: 0
                minValueStr = DateFormatUtil.formatTime(minTimeTemp)

                // Empty points keep pointY at 0, so summing the whole list equals summing the data
                // points, and dividing by count gives their mean.
                var ave = 0.0
                list.forEach { item ->
                    ave += item.pointY
                }
                val float = (ave / count).toFloat()
                val hour = float.toInt()
                // The fractional hour becomes minutes, e.g. a mean of 22.5 gives hour 22 and min
                // 30.0, which is rounded when formatted.
                val min = (float - hour) * 60

                // timeFormat24h of 0 selects 12-hour text: hour 22 shows as 10 PM, hour 12 stays
                // 12 PM, and hours before 12 keep their number with AM.
                val averageTime = if (CacheControl.timeFormat24h == 0) {
                    var showHour = hour
                    if (hour > 12) {
                        showHour -= 12
                    }
                    val st = if (hour >= 12) {
                        " PM"
                    } else {
                        " AM"
                    }
                    String.format("%02d:%02d", showHour, min.roundToInt()) + st
                } else {
                    String.format("%02d:%02d", hour, min.roundToInt())
                }

                average = averageTime
            } else {
                maxValueStr = ""
                minValueStr = ""
                average = ""
            }
            return ReportUiInfo(
                list,
                maxValueStr,
                minValueStr,
                average
            )
        }

        //useType 0 在床时长, 1 睡眠时长, 其他为 0
        fun convSleepEntity2DurationPoint(
            sleepEntities: List<List<ReportSleepEntity>>,
            isMonth: Boolean,
            useType: Int = 0,
            mWeeks: Array<String>? = null
        ): ReportUiInfo {

            // Plots a per-day duration summed over the bucket's records: in-bed time for useType
            // 0, sleep time for 1, and 0 for any other value.
            val list = arrayListOf<ReportCharPoint>()
            val weeks = mWeeks ?: CTX.getContext().resources.getStringArray(R.array.week_string_array)

            var maxIndex = -1
            var minIndex = -1

            var count = 0
            var max = 0L
            var min = 0L

            sleepEntities.forEachIndexed { index, entities ->
                val firstEntity = entities.firstOrNull()
                var isShowLabel: Boolean
                var labelStr: String
                if (isMonth) {
                    labelStr = firstEntity?.dayOfMonth?.toString() ?: ""
                    isShowLabel = firstEntity != null && (firstEntity.dayOfMonth == 1 || firstEntity.dayOfMonth % 5 == 0)
                } else {
                    labelStr = weeks[index]
                    isShowLabel = true
                }

                // Only the first record is read here, and only to decide emptiness; the plotted
                // value is the sum over all records below.
                val useDuration = when (useType) {
                    1 -> {
                        firstEntity?.sleepDuration
                    }

                    0 -> {
                        firstEntity?.inBedDuration
                    }

                    else -> {
                        0L
                    }
                }

                var charPoint: ReportCharPoint
                // A bucket is empty only when it has no records or a single record with null or
                // zero duration; a bucket with several records is always charted, even if its sum
                // is 0.
                if (entities.isEmpty() || (entities.size == 1 && (useDuration == null || useDuration == 0L))) {
                    val xInfo =
                        AxisInfo(index, showText = labelStr, isShow = isShowLabel)
                    charPoint = ReportCharPoint(xInfo = xInfo, isEmpty = true)
                } else {
                    count++
                    val xInfo =
                        AxisInfo(index, showText = labelStr, isShow = isShowLabel)

                    var duration = 0L
                    entities.forEach {
                        duration += when (useType) {
                            1 -> {
                                it.sleepDuration ?: 0L
                            }

                            0 -> {
                                it.inBedDuration ?: 0L
                            }

                            else -> {
                                0L
                            }
                        }
                    }

                    // 0L acts as "not set yet", so the first data bucket becomes both the maximum
                    // and the minimum.
                    if (max == 0L || duration > max) {
                        max = duration
                        maxIndex = index
                    }

                    if (min == 0L || duration < min) {
                        min = duration
                        minIndex = index
                    }

                    // pointY is decimal hours, e.g. 7 hours and 30 minutes gives 7.5.
                    val (hours, minutes) = DateUtils.splitHoursMinutes(duration)
                    val pointY = hours + minutes / 60f

                    val showDate =
                        DateUtils.formatDateMillis(
                            firstEntity?.sleepStartTime ?: 0,
                            DateUtils.MONTH_DAY_PATTERN
                        )

                    // Hours and minutes are zero-padded before App_Time2 formats them, e.g. 7 and
                    // 5 become "07" and "05".
                    val showTime2 = CTX.getContext().getString(
                        R.string.App_Time2,
                        completeZero(hours), completeZero(minutes)
                    )

                    charPoint = ReportCharPoint(
                        xInfo = xInfo, oriValue = duration, isEmpty = false,
                        tipLine1 = showDate,
                        tipLine2 = showTime2,
                        pointY = pointY
                    )
                }

                list.add(charPoint)
            }

            if (count > 1) {
                if (maxIndex != -1) {
                    list[maxIndex].type = TYPE_MAX
                }

                if (minIndex != -1) {
                    list[minIndex].type = TYPE_MIN
                }
            }

            val maxValueStr: String
            val minValueStr: String
            val average: String
            if (count >= 1) {
                // These locals shadow the running max and min and re-read the durations from the
                // marked points' oriValue.
                val max = list[maxIndex].oriValue ?: 0L
                val (maxHours, maxMin) = DateUtils.splitHoursMinutes(max)
                maxValueStr = CTX.getContext().getString(
                    R.string.App_Time2,
                    completeZero(maxHours), completeZero(maxMin)
                )

                val min = list[minIndex].oriValue ?: 0L
                val (minHours, minMin) = DateUtils.splitHoursMinutes(min)
                minValueStr = CTX.getContext().getString(
                    R.string.App_Time2,
                    completeZero(minHours), completeZero(minMin)
                )

                var total = 0L
                list.forEach {
                    total += it.oriValue ?: 0L
                }
                // Empty points have a null oriValue and add 0, so this is an integer mean over
                // data buckets only, e.g. 420 and 481 give 450 after truncation.
                val ave = total / count
                val (aveHours, aveMin) = DateUtils.splitHoursMinutes(ave)
                average = CTX.getContext().getString(
                    R.string.App_Time2,
                    completeZero(aveHours), completeZero(aveMin)
                )
            } else {
                maxValueStr = ""
                minValueStr = ""
                average = ""
            }

            return ReportUiInfo(list, maxValueStr, minValueStr, average)
        }

        /**
         * Plots each day's sleep score as the rounded mean of its records' scores.
         */
        fun convSleepEntity2ScorePoint(
            sleepEntities: List<List<ReportSleepEntity>>,
            isMonth: Boolean
        ): ReportUiInfo {

            val list = arrayListOf<ReportCharPoint>()
            // Unlike the time and duration converters, week labels always come from resources
            // here.
            val weeks = CTX.getContext().resources.getStringArray(R.array.week_string_array)

            var maxIndex = -1
            var minIndex = -1

            var count = 0
            var max = 0
            var min = 0

            sleepEntities.forEachIndexed { index, entities ->
                val firstEntity = entities.firstOrNull()
                var isShowLabel: Boolean
                var labelStr: String
                if (isMonth) {
                    labelStr = firstEntity?.dayOfMonth?.toString() ?: ""
                    isShowLabel = firstEntity != null && (firstEntity.dayOfMonth == 1 || firstEntity.dayOfMonth % 5 == 0)
                } else {
                    labelStr = weeks[index]
                    isShowLabel = true
                }

                val useScore = firstEntity?.score

                var charPoint: ReportCharPoint
                // A bucket is empty only when it has no records or a single record with a null
                // score; several records are charted even if every score is null.
                if (entities.isEmpty() || (entities.size == 1 && useScore == null)) {
                    val xInfo =
                        AxisInfo(index, showText = labelStr, isShow = isShowLabel)
                    charPoint = ReportCharPoint(xInfo = xInfo, isEmpty = true)
                } else {
                    count++
                    val xInfo =
                        AxisInfo(index, showText = labelStr, isShow = isShowLabel)

                    var score = 0
                    entities.forEach {
                        score += it.score ?: 0
                    }

                    // Null scores count as 0 in the mean, e.g. 80, 85 and a null give 165 / 3 =
                    // 55.
                    score = (score / entities.size.toFloat()).roundToInt()

                    if (max == 0 || score > max) {
                        max = score
                        maxIndex = index
                    }

                    if (min == 0 || score < min && !entities.first().isEmpty) {
                        min = score
                        minIndex = index
                    }

                    val tip1 = "$score ${getString2(R.string.App_Test10)}"
                    val showDate =
                        DateUtils.formatMillis(firstEntity?.sleepStartTime ?: 0, DateUtils.MONTH_DAY_PATTERN)
                    charPoint = ReportCharPoint(
                        xInfo = xInfo, isEmpty = false,
                        tipLine1 = tip1,
                        tipLine2 = showDate,
                        pointY = score.toFloat()
                    )
                }

                list.add(charPoint)
            }

            if (count > 1) {
                if (maxIndex != -1) {
                    list[maxIndex].type = TYPE_MAX
                }

                if (minIndex != -1) {
                    list[minIndex].type = TYPE_MIN
                }
            }

            val aveInt: Int
            if (count >= 1) {
                var total = 0.0
                list.forEach {
                    total += it.pointY
                }
                aveInt = (total / count).roundToInt()
            } else {
                aveInt = 0
            }

            // Max and min are the running values themselves, so they read "0" when no bucket has
            // data; the average is the rounded mean of pointY over data buckets.
            return ReportUiInfo(list, max.toString(), min.toString(), aveInt.toString())
        }

        /**
         * Plots each entity's averageDb directly, one point per entity, skipping those flagged
         * isEmpty.
         */
        fun convDbEntity2DbPoint(
            dbEntities: List<ReportDbEntity>, isMonth: Boolean
        ): ReportUiInfo {

            val list = arrayListOf<ReportCharPoint>()
            val weeks = CTX.getContext().resources.getStringArray(R.array.week_string_array)

            var maxIndex = -1
            var minIndex = -1

            var count = 0
            var maxVaule = 0
            var minVaule = 0

            dbEntities.forEachIndexed { index, entity ->
                var isShowLabel: Boolean
                var labelStr: String
                if (isMonth) {
                    // Month labels here come from every entity, empty or not, using the same rule
                    // of day 1 and multiples of 5.
                    labelStr = entity.dayOfMonth.toString()
                    isShowLabel = (entity.dayOfMonth == 1 || entity.dayOfMonth % 5 == 0)
                } else {
                    labelStr = weeks[index]
                    isShowLabel = true
                }
                var charPoint: ReportCharPoint
                if (entity.isEmpty) {
                    val xInfo = AxisInfo(index, showText = labelStr, isShow = isShowLabel)
                    charPoint = ReportCharPoint(xInfo = xInfo, isEmpty = true)
                } else {
                    count++
                    val xInfo =
                        AxisInfo(index, showText = labelStr, isShow = isShowLabel)

                    val aveDd = entity.averageDb
                    // 0 works as the "not set yet" marker, as in the other converters, so the
                    // first data entity starts both extremes.
                    if (maxVaule == 0 || aveDd > maxVaule) {
                        maxVaule = aveDd
                        maxIndex = index
                    }
                    if (minVaule == 0 || aveDd < minVaule) {
                        minVaule = aveDd
                        minIndex = index
                    }

                    val pointY = aveDd.toFloat()
                    val tip1 =
                        CTX.getContext().getString(R.string.App_Sleep21, aveDd.toString())
                    val tip2 =
                        DateUtils.formatMillis(entity.sleepStartTime ?: 0, DateUtils.MONTH_DAY_PATTERN)
                    charPoint = ReportCharPoint(
                        xInfo = xInfo, isEmpty = false,
                        tipLine1 = tip1,
                        tipLine2 = tip2,
                        pointY = pointY
                    )
                }
                list.add(charPoint)
            }

            if (count > 1) {
                if (maxIndex != -1) {
                    list[maxIndex].type = TYPE_MAX
                }

                if (minIndex != -1) {
                    list[minIndex].type = TYPE_MIN
                }
            }

            val maxValue: String
            val minValue: String
            val average: String
            if (count >= 1) {
                // The running values are used directly and wrapped in the App_Sleep21 format, the
                // same one used for each point's tooltip.
                maxValue = CTX.getAppContext().getString(R.string.App_Sleep21, maxVaule.toString())
                minValue = CTX.getAppContext().getString(R.string.App_Sleep21, minVaule.toString())
                var ave = 0.0
                list.forEach { item ->
                    ave += item.pointY
                }
                // Rounded mean over data entities, e.g. 40, 45 and 52 give 137 / 3 ≈ 45.67, shown
                // as 46.
                val aveInt = (ave / count).roundToInt()
                average = CTX.getAppContext().getString(R.string.App_Sleep21, aveInt.toString())
            } else {
                maxValue = ""
                minValue = ""
                average = ""
            }
            return ReportUiInfo(
                list,
                maxValue,
                minValue,
                average
            )
        }
    }
}
