/*
 * Grades a heart rate in bpm against a fixed lower limit of 60 and an upper limit that depends on
 * the measuring state, and maps the result to a label and a colour. Several properties are aliases
 * of the same resource.
 */
package com.health.bloodsugar.data

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.health.bloodsugar.CTX
import com.healthapplines.healthsense.bloodsugarhub.R

/** Heart rate measuring states (stored by ordinal) and results. */
object RateData {
    enum class Status(@StringRes val labelRes: Int, val maxNormal: Int) {
        GENERAL(R.string.App_HR_Status_General, 100),
        RESTING(R.string.App_HR_Status_Resting, 100),
        AFTER_EXERCISE(R.string.App_HR_Status_Exercise, 150);

        val nameRes: Int get() = labelRes
        /**
         * value is the label string resource, the same as nameRes, not a number of beats.
         */
        val value: Int get() = labelRes
    }

    enum class StatusResult(@StringRes val nameRes: Int, @ColorRes val colorRes: Int) {
        SLOW(R.string.App_low1, R.color.color_pressure_low_start),
        NORMAL(R.string.App_normal, R.color.color_pressure_normal_start),
        FAST(R.string.App_High1, R.color.color_pressure_high3_start);

        val levelText: Int get() = nameRes
        val bgRes: Int get() = colorRes
        val colorBar: Int get() = colorRes
        /**
         * The colour int is resolved through the application context on every read, and color2
         * reads this too.
         */
        val textColor: Int get() = ContextCompat.getColor(CTX.getApp(), colorRes)
        val color2: Int get() = textColor
    }

    /** Below 60 bpm is slow; above the state's normal limit is fast. */
    fun getStatusResult(status: Status, bpm: Int) = when {
        bpm < 60 -> StatusResult.SLOW
        // Both limits are inclusive in NORMAL. For example, 60 and 100 resting are NORMAL, 120 is
        // FAST when resting but NORMAL after exercise, and 59 is SLOW in any state.
        bpm > status.maxNormal -> StatusResult.FAST
        else -> StatusResult.NORMAL
    }

    fun getResult(status: Status, bpm: Int) = getStatusResult(status, bpm)
}
