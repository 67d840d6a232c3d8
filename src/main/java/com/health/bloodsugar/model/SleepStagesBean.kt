/*
 * Turns a sleep stage's confidence score into a chart bar height and color, with -1 marking an
 * undetected span.
 */
package com.health.bloodsugar.model

import com.health.bloodsugar.ext.getColor
import com.healthapplines.healthsense.bloodsugarhub.R

data class SleepStagesBean(
    val startTime: Long,
    val endTime: Long,
    var confidence: Int
) {
    /**
     * Bands are checked in order, so 40 gives 45, and 67 or more gives 100.
     */
    fun getBarHeight(): Int = when {
        confidence == -1 -> 10
        confidence < 33 -> 25
        confidence < 45 -> 45
        confidence < 67 -> 70
        else -> 100
    }

    fun getBarColor(): Int = getColor(
        when {
            // Uses the same bands as the height, so negatives other than -1 get the awake color.
            confidence == -1 -> R.color.color_report_un_detect
            confidence < 33 -> R.color.color_report_awake
            confidence < 45 -> R.color.color_report_rem
            confidence < 67 && confidence >= 45 -> R.color.color_report_light
            else -> R.color.color_report_deep
        }
    )


    fun getDuration() = endTime - startTime

}
