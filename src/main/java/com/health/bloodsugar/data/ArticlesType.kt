/*
 * Pairs each content category with its numeric value and title string. The id, typeId, type and
 * code properties all return that same value. title resolves the string through the application
 * context each time it is read, and recordType searches RecordFragment.RecordType for the entry
 * that points back at this one.
 */
package com.health.bloodsugar.data

import androidx.annotation.StringRes
import com.health.bloodsugar.CTX
import com.health.bloodsugar.ui.main.record.RecordFragment
import com.healthapplines.healthsense.bloodsugarhub.R

/**
 * Article and content categories. value is the server's article type: 1 to 5 are the health
 * trackers, the rest are local pages.
 */
enum class ArticlesType(val value: Int, @StringRes val titleRes: Int) {
    ALL(0, R.string.App_All),
    /**
     * Pressure is 1 and Rate is 2, so declaration order differs from value order; entries and
     * ordinal follow declaration order.
     */
    Rate(2, R.string.App_HeartRate),
    Pressure(1, R.string.App_bloodpressure),
    Sugar(3, R.string.App_bloodsugar),
    Water(4, R.string.App_Water),
    Walk(5, R.string.App_Walk),
    Recipe(101, R.string.App_Recipe),
    News(102, R.string.App_News),
    Sleep(201, R.string.App_Sleep),
    Faq(202, R.string.App_Faq),
    HealthTest(203, R.string.App_HealthTest),
    Dream(204, R.string.App_Dream),
    Animal(205, R.string.App_Animals);

    val id: Int get() = value
    val typeId: Int get() = value
    val type: Int get() = value
    val code: Int get() = value
    val title: String get() = CTX.getApp().getString(titleRes)

    /** The tracker whose articles these are, if any. */
    val recordType: RecordFragment.RecordType? get() = RecordFragment.RecordType.entries.firstOrNull { it.articlesType == this }

    companion object {
        /** Unknown values give ALL. */
        @JvmStatic
        fun fromValue(value: Int) = values().firstOrNull { it.value == value } ?: ALL

        /**
         * Because this delegates to fromValue, an unknown id such as 999 also gives ALL, the same
         * as 0.
         */
        @JvmStatic
        fun fromId(id: Int) = fromValue(id)
    }
}
