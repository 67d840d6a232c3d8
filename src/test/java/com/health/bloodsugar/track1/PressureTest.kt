/*
 * Robolectric tests of blood pressure. A reading is typed into the three number wheels from the
 * home card, saved, then checked in Room and on the result, history and record screens. A saved
 * reading is then edited and soft-deleted from the history. PressureData.getLevel is checked as a
 * table of systolic/diastolic pairs.
 */
package com.health.bloodsugar.track1

import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.data.PressureData
import com.health.bloodsugar.ui.pressure.PressureAddActivity
import com.health.bloodsugar.ui.pressure.PressureHistoryActivity
import com.health.bloodsugar.ui.pressure.PressureRecordActivity
import com.health.bloodsugar.ui.pressure.PressureResultActivity
import com.healthapplines.healthsense.bloodsugarhub.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class PressureTest {

    /** Home pressure card → 150/95, pulse 88 typed into the wheels → result → history → record screen. */
    @Test
    fun addFromHomeThenReview() {
        val main = Track1.main().get()
        val add = AppDriver.tapShown(main, R.id.layout_pressure) as PressureAddActivity
        // np_1 to np_3 take systolic, diastolic and pulse, as the row check below shows. type()
        // finds the EditText inside each wheel.
        Track1.type(add, R.id.np_1, "150")
        Track1.type(add, R.id.np_2, "95")
        Track1.type(add, R.id.np_3, "88")
        val result = AppDriver.tap(add, R.id.tv_save) as PressureResultActivity
        val row = Track1.db { pressureDao.queryLast() }!!
        assertEquals(listOf(150, 95, 88), listOf(row.systolic, row.diastole, row.pulse))
        // 150 systolic alone is enough for stage 2, as levels() shows for 150/70.
        assertTrue(AppDriver.texts(result).containsAll(listOf("150", "95", "Hypertension Stage 2")))
        val history = AppDriver.tapShown(result, R.id.tv_pressure_more) as PressureHistoryActivity
        assertTrue("150" in AppDriver.texts(history))
        val record = Track1.open(PressureRecordActivity::class.java)
        assertTrue("150" in AppDriver.texts(record))
    }

    /** Editing a reading from the history rewrites its row with the new level; deleting hides it. */
    @Test
    fun editAndDelete() {
        val main = Track1.main().get()
        val add = AppDriver.tap(main, R.id.layout_pressure) as PressureAddActivity
        // Saves whatever the wheels start with, giving one row to edit.
        val history = AppDriver.tap(AppDriver.tap(add, R.id.tv_save), R.id.tv_pressure_more)
        val edit = Track1.tapRow(history, R.id.rv_pressure_history) as PressureAddActivity
        assertEquals("Edit Record", edit.binding.tvTitle.text.toString())
        Track1.type(edit, R.id.np_1, "110")
        Track1.type(edit, R.id.np_2, "70")
        val result = AppDriver.tap(edit, R.id.tv_save)
        assertTrue("Normal" in AppDriver.texts(result))
        val rows = Track1.db { pressureDao.queryAllPressure() }
        // Still a single row, rewritten with the new values.
        assertEquals(listOf(110 to 70), rows.map { it.systolic to it.diastole })
        Track1.deleteFirst<PressureAddActivity>(AppDriver.tap(result, R.id.tv_pressure_more))
        assertEquals(null, Track1.db { pressureDao.queryLast() })
        // Deleting is soft: the row keeps delStatus 2, while queryLast skips it.
        assertEquals(2, Track1.db { pressureDao.queryByCidList(listOf(rows[0].cid)) }.single().delStatus)
    }

    /** The worse of the systolic and diastolic level counts; a low side only counts when neither is high. */
    @Test
    fun levels() {
        // 85/55 and 85/70 are low, 118/78 normal, 125/78 elevated, 125/85 high 1. 150/70 reaches
        // high 2 on systolic alone and 118/121 crisis on diastolic alone. 85/95 is high 2 although
        // systolic is low.
        val levels = listOf(85 to 55, 85 to 70, 118 to 78, 125 to 78, 125 to 85, 150 to 70, 181 to 100, 118 to 121, 85 to 95)
            .map { (s, d) -> PressureData.getLevel(s, d).name }
        assertEquals(listOf("LOW", "LOW", "NORMAL", "ELEVATED", "HIGH_1", "HIGH_2", "CRISIS", "CRISIS", "HIGH_2"), levels)
    }
}
