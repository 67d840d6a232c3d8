/*
 * Each technique is an enum of Step values, and the seconds in its steps make up one cycle.
 * BreatherType joins a technique to its key, texts, image and steps, and DurType turns a session
 * length into a whole number of cycles. The chosen technique is stored by ordinal and read back
 * with a fallback, and the per-technique flags use the technique's key. The sound, vibration and
 * screen settings are read from MMKV once, when the object is first used; later assignments change
 * only the value in memory.
 */
package com.health.bloodsugar.business.breath

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R

/**
 * Breathing exercises: the eight techniques with their steps, the session lengths and the
 * settings of the breathing pages. Step sounds are the files breathe<code>.mp3 that
 * BreatheViewModel downloads (1 start, 2 inhale, 3 hold, 4 exhale, 5 finish).
 */
object BreathRepository {
    enum class SoundType(val code: Int) { START(1), INHALE(2), HOLD(3), EXHALE(4), FINISH(5) }

    /** One step of a technique, as its kind and length. */
    class Phase(val type: SoundType, val seconds: Int)

    /**
     * Each step enum supplies only duration, textRes and soundType; the other members are derived
     * from them, and phase builds a new Phase on every read.
     */
    interface Step {
        val duration: Int
        @get:StringRes val textRes: Int
        val soundType: SoundType
        val seconds: Int get() = duration
        val labelRes: Int get() = textRes
        val phase: Phase get() = Phase(soundType, duration)
    }

    /**
     * These labels are shared by every technique, so a hold before inhaling and a hold after
     * exhaling show the same text.
     */
    private val INHALE = R.string.App_Breathe_Inhale
    private val HOLD = R.string.App_Breathe_Hold
    private val EXHALE = R.string.App_Breathe_Exhale

    enum class Balance(override val duration: Int, override val textRes: Int, override val soundType: SoundType) : Step {
        IN(4, INHALE, SoundType.INHALE), OUT(4, EXHALE, SoundType.EXHALE)
    }

    enum class Fse(override val duration: Int, override val textRes: Int, override val soundType: SoundType) : Step {
        /**
         * One cycle takes 4 + 7 + 8 = 19 seconds.
         */
        IN(4, INHALE, SoundType.INHALE), HOLD_IN(7, HOLD, SoundType.HOLD), OUT(8, EXHALE, SoundType.EXHALE)
    }

    enum class Box(override val duration: Int, override val textRes: Int, override val soundType: SoundType) : Step {
        /**
         * One cycle takes 16 seconds, with a hold after the inhale and another after the exhale.
         */
        IN(4, INHALE, SoundType.INHALE), HOLD_IN(4, HOLD, SoundType.HOLD), OUT(4, EXHALE, SoundType.EXHALE), HOLD_OUT(4, HOLD, SoundType.HOLD)
    }

    enum class Resonant(override val duration: Int, override val textRes: Int, override val soundType: SoundType) : Step {
        IN(5, INHALE, SoundType.INHALE), OUT(5, EXHALE, SoundType.EXHALE)
    }

    enum class Nadi(override val duration: Int, override val textRes: Int, override val soundType: SoundType) : Step {
        /**
         * There are six steps, 24 seconds a cycle. The left and right in the names are not in the
         * step data, which holds only a length, a label and a sound.
         */
        IN_LEFT(4, INHALE, SoundType.INHALE), HOLD_IN(4, HOLD, SoundType.HOLD), OUT_RIGHT(4, EXHALE, SoundType.EXHALE),
        IN_RIGHT(4, INHALE, SoundType.INHALE), HOLD_IN2(4, HOLD, SoundType.HOLD), OUT_LEFT(4, EXHALE, SoundType.EXHALE)
    }

    enum class Diaphragmatic(override val duration: Int, override val textRes: Int, override val soundType: SoundType) : Step {
        IN(4, INHALE, SoundType.INHALE), HOLD_IN(2, HOLD, SoundType.HOLD), OUT(6, EXHALE, SoundType.EXHALE)
    }

    enum class Hawaiian(override val duration: Int, override val textRes: Int, override val soundType: SoundType) : Step {
        IN(4, INHALE, SoundType.INHALE), OUT(8, EXHALE, SoundType.EXHALE)
    }

    enum class PursedLip(override val duration: Int, override val textRes: Int, override val soundType: SoundType) : Step {
        IN(2, INHALE, SoundType.INHALE), OUT(4, EXHALE, SoundType.EXHALE)
    }

    /**
     * key is the name that events carry and the suffix of the finished flag. The order matters
     * because the chosen technique is stored by ordinal, so reordering or inserting entries
     * changes what a saved choice points to.
     */
    enum class BreatherType(val key: String, @StringRes val nameRes: Int, @DrawableRes val iconRes: Int, val steps: Array<out Step>) {
        TYPE_BALANCE("Balance", R.string.App_Breathe_Type_Balance, R.drawable.breathe_type_balance, Balance.values()),
        TYPE_FSE("478", R.string.App_Breathe_Type_478, R.drawable.breathe_type_478, Fse.values()),
        TYPE_BOX("Box", R.string.App_Breathe_Type_Box, R.drawable.breathe_type_box, Box.values()),
        TYPE_RESONANT("Resonant", R.string.App_Breathe_Type_Resonant, R.drawable.breathe_type_resonant, Resonant.values()),
        TYPE_NADI("Nadi", R.string.App_Breathe_Type_Nadi, R.drawable.breathe_type_nadi, Nadi.values()),
        TYPE_DIAPHRAGMATIC("Deep", R.string.App_Breathe_Type_Deep, R.drawable.breathe_type_deep, Diaphragmatic.values()),
        TYPE_HAWAIIAN("Kahuna", R.string.App_Breathe_Type_Kahuna, R.drawable.breathe_type_kahuna, Hawaiian.values()),
        TYPE_PURSEDLIP("Pursed", R.string.App_Breathe_Type_Pursed, R.drawable.breathe_type_pursed, PursedLip.values());

        /**
         * These aliases return the same two resources under other names.
         */
        val titleRes: Int get() = nameRes
        val typeName: Int get() = nameRes
        val imageRes: Int get() = iconRes
        val bg: Int get() = iconRes
    }

    /** Session length in minutes; each technique repeats its steps to fill it. */
    enum class DurType(val duration: Int) {
        /**
         * The numbers are minutes: DUR1 is 1, DUR2 is 4 and DUR3 is 6, so the names give only the
         * position.
         */
        DUR1(1), DUR2(4), DUR3(6);

        /**
         * Integer division drops any part cycle, and the result is at least 1. For example, DUR2
         * with TYPE_FSE gives 240 / 19 = 12, DUR1 with TYPE_BALANCE gives 60 / 8 = 7, and DUR3
         * with TYPE_HAWAIIAN gives 360 / 12 = 30.
         */
        fun countFor(type: BreatherType) = maxOf(1, duration * 60 / type.steps.sumOf { it.duration })

        val balanceCount get() = countFor(BreatherType.TYPE_BALANCE)
        val fseCount get() = countFor(BreatherType.TYPE_FSE)
        val boxCount get() = countFor(BreatherType.TYPE_BOX)
        val resonantCount get() = countFor(BreatherType.TYPE_RESONANT)
        val nadiCount get() = countFor(BreatherType.TYPE_NADI)
        val diaphragmaticCount get() = countFor(BreatherType.TYPE_DIAPHRAGMATIC)
        val hawaiianCount get() = countFor(BreatherType.TYPE_HAWAIIAN)
        val pursedLipCount get() = countFor(BreatherType.TYPE_PURSEDLIP)
    }

    private const val KEY_TYPE = "BREATHER_TYPE"
    /**
     * The technique's key is added to this prefix, so the flag for TYPE_FSE is stored under
     * BREATHER_FINISHED_478.
     */
    private const val KEY_FINISHED = "BREATHER_FINISHED_"

    /** Settings of the breathing page; the settings page stores them when they change. */
    var soundEnabled = MMKVUtils.getBoolean("BREATHER_SOUND", true, false)
    /**
     * Like soundEnabled, this value is read when the object initializes and is not written back
     * when it is assigned.
     */
    var vibrationEnabled = MMKVUtils.getBoolean("BREATHER_VIBRATION", true, false)
    var screenEnabled = MMKVUtils.getBoolean("BREATHER_SCREEN", true, false)
    val isSoundOpen get() = soundEnabled
    val vibrateEnabled get() = vibrationEnabled
    val keepScreenOn get() = screenEnabled

    /**
     * A stored ordinal outside the enum, such as 9 when there are eight types, falls back to
     * TYPE_BALANCE.
     */
    fun currentType(): BreatherType =
        BreatherType.values().getOrElse(MMKVUtils.getIntOrDefault(0, KEY_TYPE, false)) { BreatherType.TYPE_BALANCE }

    fun currentBreather() = currentType()
    fun currentBreatherType() = currentType()

    /**
     * This stores the ordinal, which currentType reads back; all three aliases below do the same.
     */
    fun selectType(type: BreatherType) = MMKVUtils.putInt(type.ordinal, KEY_TYPE, false)
    fun select(type: BreatherType) = selectType(type)
    fun setCurrentType(type: BreatherType) = selectType(type)
    fun setCurrentBreatherType(type: BreatherType) = selectType(type)

    /** The name events carry for a technique. */
    fun key(type: BreatherType) = type.key
    fun typeName(type: BreatherType) = type.key
    fun getSourceName(type: BreatherType) = type.key

    /** Whether the user has gone through this technique's introduction. */
    fun isFinished(type: BreatherType) = MMKVUtils.getBoolean(KEY_FINISHED + type.key, false, false)
    /**
     * A technique counts as available only after markFinished has been called for its key.
     */
    fun isAvailable(type: BreatherType) = isFinished(type)
    fun markFinished(type: BreatherType) = MMKVUtils.putBoolean(KEY_FINISHED + type.key, true, false)
}
