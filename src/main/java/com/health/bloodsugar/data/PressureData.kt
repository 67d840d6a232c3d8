/*
 * Grades a systolic and diastolic pair in mmHg into one of six levels and maps levels to title,
 * explanation and colour resources. Each reading is graded on its own and the higher of the two
 * wins, except that LOW wins when the worse level is at most NORMAL. The other functions are
 * aliases of getLevel and getLevelText.
 */
package com.health.bloodsugar.data

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.health.bloodsugar.CTX
import com.healthapplines.healthsense.bloodsugarhub.R

/** Blood pressure result levels (mmHg); the worse of the systolic and diastolic level counts. */
object PressureData {
    /**
     * maxOf and the comparisons in getLevel compare these by declaration order, so LOW < NORMAL <
     * … < CRISIS; reordering the entries changes results.
     */
    enum class Level(@StringRes val titleRes: Int, @ColorRes val colorRes: Int, @StringRes val explainRes: Int) {
        LOW(R.string.App_Pressure_Low, R.color.color_pressure_low_start, R.string.App_Pressure_Low_Explain),
        NORMAL(R.string.App_Pressure_Normal, R.color.color_pressure_normal_start, R.string.App_Pressure_Normal_Explain),
        ELEVATED(R.string.App_Pressure_Elevated, R.color.color_pressure_high1_start, R.string.App_Pressure_Elevated_Explain),
        HIGH_1(R.string.App_Pressure_High1, R.color.color_pressure_high2_start, R.string.App_Pressure_High1_Explain),
        HIGH_2(R.string.App_Pressure_High2, R.color.color_pressure_high3_start, R.string.App_Pressure_High2_Explain),
        CRISIS(R.string.App_Pressure_Crisis, R.color.color_pressure_high4_start, R.string.App_Pressure_Crisis_Explain);

        val title: Int get() = titleRes
    }

    /** Per level: its title and the explanation texts shown in turn. */
    val levelInfoMap: Map<Level, Pair<Int, ArrayList<Int>>> =
        Level.values().associateWith { it.titleRes to arrayListOf(it.explainRes) }

    /** Level colours (colour ints) in Level order. */
    val levelColors: Map<Level, Int>
        get() = Level.values().associateWith { ContextCompat.getColor(CTX.getApp(), it.colorRes) }

    fun getLevel(systolic: Int, diastole: Int): Level {
        val sys = when {
            systolic < 90 -> Level.LOW
            systolic < 120 -> Level.NORMAL
            systolic < 130 -> Level.ELEVATED
            systolic < 140 -> Level.HIGH_1
            // 180 itself is still HIGH_2 and 181 is CRISIS; diastolic 120 and 121 split the same
            // way.
            systolic <= 180 -> Level.HIGH_2
            else -> Level.CRISIS
        }
        val dia = when {
            diastole < 60 -> Level.LOW
            diastole < 80 -> Level.NORMAL
            // A diastolic reading is never ELEVATED; 80 to 89 goes straight to HIGH_1.
            diastole < 90 -> Level.HIGH_1
            diastole <= 120 -> Level.HIGH_2
            else -> Level.CRISIS
        }
        val high = maxOf(sys, dia)
        // For example, 85/70 gives LOW and NORMAL, and since the worse is NORMAL with a LOW
        // present, the result is LOW. 85/95 gives HIGH_2, so the low systolic is ignored, and
        // 125/70 gives ELEVATED.
        return if (high <= Level.NORMAL && (sys == Level.LOW || dia == Level.LOW)) Level.LOW else high
    }

    fun levelOf(systolic: Int, diastole: Int) = getLevel(systolic, diastole)
    fun level(systolic: Int, diastole: Int) = getLevel(systolic, diastole)
    fun getResult(systolic: Int, diastole: Int) = getLevel(systolic, diastole)

    @ColorRes
    fun getLevelBackground(systolic: Int, diastole: Int) = getLevel(systolic, diastole).colorRes
    fun levelBackgroundRes(systolic: Int, diastole: Int) = getLevelBackground(systolic, diastole)
    fun getLevelColorRes(systolic: Int, diastole: Int) = getLevelBackground(systolic, diastole)

    /**
     * This resolves through the given context rather than the application context used elsewhere
     * here.
     */
    fun getLevelText(context: Context, level: Level): String = context.getString(level.titleRes)
    fun levelText(context: Context, level: Level) = getLevelText(context, level)
    fun levelName(context: Context, level: Level) = getLevelText(context, level)
    fun getResultName(context: Context, level: Level) = getLevelText(context, level)
}
