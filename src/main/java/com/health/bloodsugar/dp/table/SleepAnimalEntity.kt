/*
 * Stores one sleep animal profile as a Room row, with JSON field names mapped by Gson, plus
 * `@Ignore` fields that hold per-report values and are never persisted. Matching compares an
 * in-bed duration in milliseconds against a begin/end range stored in minutes, and an in-bed start
 * time in seconds of the day against a begin/end time range. `findAnimal` tries the duration first
 * and falls back to the start time. Text helpers format these ranges through string resources, and
 * the companion converts times, builds a placeholder week and colours a substring.
 */
package com.health.bloodsugar.dp.table

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.health.bloodsugar.CTX
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.ui.main.report.model.ReportSleepEntity
import com.health.bloodsugar.utils.LanguageUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlin.math.abs
import kotlin.math.min

@Entity
data class SleepAnimalEntity(
    @PrimaryKey(autoGenerate = true) var localId: Int? = null,

    var id: Int = 0,
    var name: String? = null,

    @SerializedName("icon_url1")
    var iconUrl1: String? = null,
    @SerializedName("icon_url2")
    var iconUrl2: String? = null,
    @SerializedName("cover_url")
    var coverUrl: String? = null,
    @SerializedName("sleep_begin_duration")
    var sleepBeginDuration: Int = 0,
    @SerializedName("sleep_end_duration")
    var sleepEndDuration: Int = 0,
    @SerializedName("sleep_begin_time")
    var sleepBeginTime: Int = 0,
    @SerializedName("sleep_end_time")
    var sleepEndTime: Int = 0,
    @SerializedName("article_desc")
    var articleDesc: String? = null,
    @SerializedName("article_id")
    var articleId: Long? = null,
    @SerializedName("upload_time")
    var updateTime: Long = 0,
    var lang: String = LanguageUtils.getLanguageCode()
) {

    /**
     * A start time is checked only when the duration misses, so a duration hit is enough to match.
     */
    fun findAnimal(inBedDuration: Long, inBedStartTime: Int): Boolean {
        return if (isInDuration(inBedDuration)) {
            true
        } else isInTimeRange(inBedStartTime)
    }

    @Ignore
    var inBedTimeAverageDuration: Long = 0

    @Ignore
    var inBedTimeAverageStartTime: Int = 0

    @Ignore
    var isEmpty: Boolean = false

    @Ignore
    var realSize: Int = 0
    /**
     * Derived from `realSize` alone: a `realSize` of 5 gives 2, and a `realSize` above 7 gives a
     * negative value.
     */
    val diffDay: Int
        get() = 7 - realSize

    @Ignore
    var reportSleepEntities: List<List<ReportSleepEntity>>? = null

    /**
     * The durations are in minutes and are cut to whole hours by integer division, so 450 and 540
     * minutes become "7-9".
     */
    fun getAnimalDurationText(): String {
        return CTX.context.getString(
            R.string.App_Hour_Format2,
            "${sleepBeginDuration / 60}-${sleepEndDuration / 60}"
        )
    }

    fun getAnimalSleepInText(): String {
        return "${convTime2HM(sleepBeginTime)}-${convTime2HM(sleepEndTime)}"
    }

    /**
     * Gives the distance in seconds to the nearer edge of the range. For example, begin 420 and
     * end 480 minutes are 25200 and 28800 s, and 27000000 ms is 27000 s, giving min(1800, 1800) =
     * 1800.
     */
    fun inDurationMinDifAbs(inBedDuration: Long): Long {
        val s = sleepBeginDuration * 60
        val e = sleepEndDuration * 60
        val ibd = inBedDuration / 1000
        return min(abs(ibd - s), abs(ibd - e))
    }

    /**
     * Both ends are inclusive. The milliseconds are truncated to whole seconds before the
     * comparison.
     */
    fun isInDuration(inBedDuration: Long): Boolean {
        val s = sleepBeginDuration * 60
        val e = sleepEndDuration * 60
        val ibd = inBedDuration / 1000
        return (s <= ibd) && (ibd <= e)
    }

    fun isInTimeRange(inBedStartTime: Int): Boolean {
        // A zero begin or end time counts as unset and never matches. When begin is later than
        // end, as across midnight, both conditions cannot hold at once, so it never matches.
        if ((sleepBeginTime == 0) || (sleepEndTime == 0)) return false
        return (inBedStartTime <= sleepEndTime) && (sleepBeginTime <= inBedStartTime)
    }

    @Ignore
    var hitDurationDay: Int = 0


    @Ignore
    var hitTimeDay: Int = 0

    @Ignore
    var dataType: Int = DATA_TYPE_NORMAL

    @Ignore
    var isHitZeroTime: Boolean = false

    @Ignore
    var cutOffText: String? = null

    @Ignore
    var prevAnimal: SleepAnimalEntity? = null

    /**
     * The hit-day count and the formatted time range fill the resource's two arguments.
     */
    fun hitTimeText(): String {
        return CTX.context.getString(
            R.string.App_Sleep_Animal12,
            hitTimeDay.toString(),
            getAnimalSleepInText()
        )
    }

    @Ignore
    var sleepEntities: List<SleepEntity> = emptyList()

    @Ignore
    var contentExpand = false

    fun hitDurationText(): String {
        return CTX.context.getString(
            R.string.App_Sleep_Animal13,
            hitDurationDay.toString(),
            getAnimalDurationText()
        )
    }

    companion object {

        const val DATA_TYPE_NORMAL = 0
        const val DATA_TYPE_SIMULATION = 1 //模拟数据
        const val DATA_TYPE_SIMULATION_ANIMAL_LIST_EMPTY = 2 //模拟数据, 动物array为空
        const val DATA_TYPE_SIMULATION_ANIMAL_NOT_FIND = 3 //模拟数据, 本地找不到动物

        /*
         * seconds of the day -> HH:mm
         */
        fun convTime2HM(time: Int): String {
            // Seconds are truncated, and hours do not wrap: 23400 gives 390 minutes, which is
            // "06:30", while 86400 gives "24:00".
            val timeMinutes = time / 60
            val h = timeMinutes / 60
            val m = timeMinutes % 60

            return String.format("%02d:%02d", h, m)
        }

        fun getEmptyList(): List<SleepEntity> {
            val list = ArrayList<SleepEntity>()

            // Adds seven identical entries, one for each day from 0 to 6 inclusive.
            for (i in 0..6) {
                list.add(SleepEntity(0L, 0L, true))
            }

            return list
        }

        /**
         * When no colour is passed, it is looked up on each call, from the top activity or else
         * the application context.
         */
        fun spannableStringBuilder(
            allText: String,
            diffDay: String,
            textColor: Int = ContextCompat.getColor(
                CtxActivityManger.getTopActivity() ?: CTX.getApplication().applicationContext,
                R.color.color_7DF6FF
            )
        ): SpannableStringBuilder {
            val ssb = SpannableStringBuilder(allText)
            val color = ForegroundColorSpan(textColor)
            // Only the first occurrence of `diffDay` in the text is coloured.
            val start = allText.indexOf(diffDay, 0)
            val end = start + diffDay.length
            ssb.setSpan(color, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return ssb
        }
    }
}
