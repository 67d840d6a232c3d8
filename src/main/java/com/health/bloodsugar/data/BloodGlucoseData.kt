/*
 * Converts glucose readings between the stored mmol/L and the chosen display unit, grades a
 * reading into a level by when it was taken, and maps levels to titles, explanations and colours.
 * convertValue and toStandardValue both read currentUnit, so a value only round-trips while the
 * unit stays the same between the two calls. Most public functions are aliases that lead to
 * getLevel, convertValue or toStandardValue.
 */
package com.health.bloodsugar.data

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.health.bloodsugar.CTX
import com.health.bloodsugar.cache.CacheControl
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlin.math.roundToInt

/**
 * Blood glucose units, measuring times and result levels. Values are stored in mmol/L and shown
 * in the unit the user picked (1 mg/dL id, 2 mmol/L id).
 */
object BloodGlucoseData {
    /**
     * This is the conversion factor, e.g. 5.5 mmol/L times 18 gives 99 mg/dL.
     */
    private const val MG_PER_MMOL = 18f

    enum class Unit(val id: Int, val label: String, @StringRes val labelRes: Int) {
        MG_DL(1, "mg/dL", R.string.App_Unit_MgDl),
        MMOL_L(2, "mmol/L", R.string.App_Unit_MmolL);

        val unit: String get() = label
        val unitName: String get() = label
    }

    /** When the reading was taken; code is the stored statusId. */
    enum class Status(val code: Int, @StringRes val labelRes: Int) {
        FASTING(1, R.string.App_Glucose_Fasting),
        BEFORE_MEAL(2, R.string.App_Glucose_BeforeMeal),
        AFTER_MEAL(3, R.string.App_Glucose_AfterMeal),
        BEFORE_SLEEP(4, R.string.App_Glucose_BeforeSleep),
        RANDOM(5, R.string.App_Glucose_Random);

        val statusId: Int get() = code
        val textRes: Int get() = labelRes
        val nameRes: Int get() = labelRes
    }

    enum class Level(@StringRes val titleRes: Int, @ColorRes val colorRes: Int) {
        LOW(R.string.App_low1, R.color.color_pressure_low_start),
        NORMAL(R.string.App_normal, R.color.color_pressure_normal_start),
        PREDIABETES(R.string.App_Glucose_Prediabetes, R.color.color_pressure_high2_start),
        DIABETES(R.string.App_Glucose_Diabetes, R.color.color_pressure_high4_start);

        val index: Int get() = ordinal
        val nameRes: Int get() = titleRes
        val labelRes: Int get() = titleRes
    }

    /** A row of the result explanation: a string resource. */
    class BloodData(@StringRes val textRes: Int)

    /** Per level: its title and the explanation texts shown in turn. */
    val levelMap: Map<Level, Pair<Int, ArrayList<Int>>> = mapOf(
        Level.LOW to (Level.LOW.titleRes to arrayListOf(R.string.App_Glucose_Low_Explain)),
        Level.NORMAL to (Level.NORMAL.titleRes to arrayListOf(R.string.App_Glucose_Normal_Explain)),
        Level.PREDIABETES to (Level.PREDIABETES.titleRes to arrayListOf(R.string.App_Glucose_Prediabetes_Explain)),
        Level.DIABETES to (Level.DIABETES.titleRes to arrayListOf(R.string.App_Glucose_Diabetes_Explain)),
    )

    /** Level colours (colour ints) in Level order. */
    val levelColors: Map<Level, Int>
        get() = Level.values().associateWith { ContextCompat.getColor(CTX.getApp(), it.colorRes) }
    /**
     * Both colour maps resolve their colours again on every read.
     */
    val levelColorMap: Map<Level, Int> get() = levelColors

    /**
     * Any stored id other than 1, including an unknown one, gives mmol/L. The cache is read once,
     * when the object is first used; later the value changes only by assignment.
     */
    var currentUnit: Unit = if (CacheControl.bloodGlucoseUnitId == Unit.MG_DL.id) Unit.MG_DL else Unit.MMOL_L

    fun currentUnit() = currentUnit
    fun getUnit() = currentUnit
    fun unitInfo() = currentUnit

    /**
     * An unknown status id falls back to RANDOM, which uses the after-meal limits in getLevel.
     */
    fun statusOf(statusId: Int) = Status.values().firstOrNull { it.code == statusId } ?: Status.RANDOM
    fun getStatus(statusId: Int) = statusOf(statusId)

    /** Level of a value in mmol/L: after a meal and at random the limits are 7.8 and 11.1, otherwise 5.6 and 7.0. */
    fun getLevel(value: Float, status: Status): Level {
        val afterMeal = status == Status.AFTER_MEAL || status == Status.RANDOM
        return when {
            // Anything below 4.0 is LOW whatever the measuring time.
            value < 4.0f -> Level.LOW
            // A value equal to a limit moves to the next level. For example, fasting 6.0 is
            // PREDIABETES and fasting 7.0 is DIABETES, while 6.0 after a meal is NORMAL.
            value < (if (afterMeal) 7.8f else 5.6f) -> Level.NORMAL
            value < (if (afterMeal) 11.1f else 7.0f) -> Level.PREDIABETES
            else -> Level.DIABETES
        }
    }

    fun getLevel(value: Float, statusId: Int) = getLevel(value, statusOf(statusId))
    fun getResult(value: Float, statusId: Int) = getLevel(value, statusId)

    @ColorRes
    fun getLevelBgRes(value: Float, statusId: Int) = getLevel(value, statusId).colorRes
    fun getBackgroundRes(value: Float, statusId: Int) = getLevelBgRes(value, statusId)
    /**
     * This returns a resolved colour int, not the resource id that getLevelBgRes gives.
     */
    fun getColor(value: Float, statusId: Int) = ContextCompat.getColor(CTX.getApp(), getLevelBgRes(value, statusId))

    /** A stored mmol/L value in the current unit: whole mg/dL or mmol/L to one decimal. */
    fun convertValue(value: Float): Number =
        if (currentUnit == Unit.MG_DL) (value * MG_PER_MMOL).roundToInt() else (value * 10).roundToInt() / 10f

    /**
     * convertValue gives an Int for mg/dL and a Float for mmol/L. For example, 5.43 becomes 98
     * (97.74 rounded) or 5.4 (54.3 rounded to 54, then divided by 10); this alias turns either
     * into a Float.
     */
    fun toDisplayValue(value: Float) = convertValue(value).toFloat()
    fun formatValue(value: Float) = convertValue(value)
    fun roundValue(value: Float) = toDisplayValue(value)

    /** A value in the current unit back to mmol/L. */
    fun toStandardValue(value: Float) = if (currentUnit == Unit.MG_DL) value / MG_PER_MMOL else value
    /**
     * No rounding happens on the way back, e.g. 100 mg/dL becomes 5.555… mmol/L, and mmol/L input
     * passes through unchanged.
     */
    fun normalizeValue(value: Float) = toStandardValue(value)
}
