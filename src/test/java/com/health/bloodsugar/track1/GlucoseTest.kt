/*
 * Robolectric tests of the blood glucose flow. From the home card a reading is added and saved,
 * then checked in Room, on the result screen, in the history and in the tracker. The next test
 * covers the value field's input rules, editing and soft deletion. The last checks the level table
 * and unit conversion as plain functions. Each screen test starts with Track1.main(), which
 * empties the record tables, so the rows found in Room come only from that test.
 */
package com.health.bloodsugar.track1

import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.data.BloodGlucoseData
import com.health.bloodsugar.ui.dialog.DateRangeSelectDialog
import com.health.bloodsugar.ui.dialog.TextPickerDialog
import com.health.bloodsugar.ui.glucose.GlucoseAddActivity
import com.health.bloodsugar.ui.glucose.GlucoseHistoryActivity
import com.health.bloodsugar.ui.glucose.GlucoseResultActivity
import com.health.bloodsugar.ui.glucose.GlucoseTrackerActivity
import com.healthapplines.healthsense.bloodsugarhub.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A fixed screen size and density keep the layout, and so which views are on screen, the same on
 * every run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class GlucoseTest {

    /** Home glucose card → add 150 mg/dL after a meal → result → history (and its date range) → tracker; kept in mmol/L in Room. */
    @Test
    fun addFromHomeThenReview() {
        val main = Track1.main().get()
        val add = AppDriver.tapShown(main, R.id.layout_glucose) as GlucoseAddActivity
        // Switches entry to mg/dL before typing, so 150 is read in that unit.
        AppDriver.tapShown(add, R.id.llMg)
        Track1.type(add, R.id.et_value, "150")
        AppDriver.tapShown(add, R.id.ll_status)
        val picker = Track1.dialog<TextPickerDialog>(add)
        // The wheel is set directly to the AFTER_MEAL ordinal, which relies on the picker listing
        // statuses in the order of Status.
        picker.requireView().findViewById<com.github.gzuliyujiang.wheelview.widget.WheelView>(R.id.wheel_view)!!
            .setSelectedPosition(BloodGlucoseData.Status.AFTER_MEAL.ordinal)
        Track1.tap(picker, R.id.tv_ok)
        val result = AppDriver.tapShown(add, R.id.tv_save) as GlucoseResultActivity
        val row = Track1.db { bloodGlucoseDao.queryLast() }!!
        // Room keeps mmol/L: 150 / 18 ≈ 8.33, checked within 0.01.
        assertEquals(150 / 18f, row.value, 0.01f)
        assertEquals(BloodGlucoseData.Status.AFTER_MEAL.code, row.statusId)
        val shown = AppDriver.texts(result)
        // 8.33 mmol/L after a meal lies between 7.8 and 11.1, which levelsAndUnits shows is
        // PREDIABETES. The screen's texts are the failure message.
        assertTrue(shown.toString(), "150" in shown && "mg/dL" in shown && "Prediabetes" in shown)
        val history = AppDriver.tapShown(result, R.id.tv_pressure_more) as GlucoseHistoryActivity
        assertTrue("150" in AppDriver.texts(history))
        AppDriver.tapShown(history, R.id.ll_time)
        // Confirming the date range without changing it must still list the reading.
        Track1.tap(Track1.dialog<DateRangeSelectDialog>(history), R.id.tv_get)
        assertTrue("150" in AppDriver.texts(history))
        // The tracker is opened by itself, so it shows what Room holds rather than anything passed
        // along the flow.
        val tracker = Track1.open(GlucoseTrackerActivity::class.java)
        assertTrue("150" in AppDriver.texts(tracker))
    }

    /** The value field's typing rules, then editing a reading from the history keeps its row, and deleting hides it. */
    @Test
    fun typeEditAndDelete() {
        val main = Track1.main().get()
        val add = AppDriver.tap(main, R.id.layout_glucose) as GlucoseAddActivity
        AppDriver.tap(add, R.id.llMg)
        val field = add.findViewById<android.widget.EditText>(R.id.et_value)!!
        // The field trims each typed string: four digits become three, a second decimal is
        // dropped, and a double zero becomes one zero.
        for ((typed, kept) in listOf("1000" to "100", "5.55" to "5.5", "00" to "0")) {
            Track1.type(add, R.id.et_value, typed)
            assertEquals(kept, field.text.toString())
        }
        // Saving stays off while the field holds 0, the last value kept above.
        assertEquals(false, add.binding.saveText.isEnabled)
        Track1.type(add, R.id.et_value, "150")
        // Saving opens the result screen, and its "more" link opens the history.
        val history = AppDriver.tap(AppDriver.tap(add, R.id.tv_save), R.id.tv_pressure_more)
        val edit = Track1.tapRow(history, R.id.rv_pressure_history) as GlucoseAddActivity
        assertTrue(AppDriver.texts(edit).containsAll(listOf("150", "Edit Record")))
        Track1.type(edit, R.id.et_value, "90")
        val again = AppDriver.tap(AppDriver.tap(edit, R.id.tv_save), R.id.tv_pressure_more)
        val rows = Track1.db { bloodGlucoseDao.queryAllGlucose() }!!
        // The edit rewrote the same row: there is still one row, now 90 / 18 = 5 mmol/L.
        assertEquals(listOf(5f), rows.map { it.value })
        Track1.deleteFirst<GlucoseAddActivity>(again)
        assertEquals(null, Track1.db { bloodGlucoseDao.queryLast() })
        // Deleting is soft: the row stays with delStatus 2, and queryLast no longer returns it.
        assertEquals(2, Track1.db { bloodGlucoseDao.queryByCidList(listOf(rows[0].cid)) }.single().delStatus)
    }

    /** Levels in mmol/L by measuring time, and the unit conversion both ways. */
    @Test
    fun levelsAndUnits() {
        val fasting = BloodGlucoseData.Status.FASTING
        val afterMeal = BloodGlucoseData.Status.AFTER_MEAL
        // The thresholds are tried at their edges. Fasting: 3.9 is still low, 5.6 starts
        // prediabetes and 7.0 starts diabetes. After a meal: 7.8 and 11.1 start the upper two
        // levels.
        val levels = listOf(3.9f to fasting, 5.5f to fasting, 5.6f to fasting, 7.0f to fasting, 7.7f to afterMeal, 7.8f to afterMeal, 11.1f to afterMeal)
            .map { (v, s) -> BloodGlucoseData.getLevel(v, s).name }
        assertEquals(listOf("LOW", "NORMAL", "PREDIABETES", "DIABETES", "NORMAL", "PREDIABETES", "DIABETES"), levels)
        // The unit is global state. In mg/dL the round trip through normalizeValue and
        // convertValue gives 100 back unchanged; in mmol/L it rounds 5.55 to one decimal, 5.6.
        BloodGlucoseData.currentUnit = BloodGlucoseData.Unit.MG_DL
        assertEquals("100", BloodGlucoseData.convertValue(BloodGlucoseData.normalizeValue(100f)).toString())
        BloodGlucoseData.currentUnit = BloodGlucoseData.Unit.MMOL_L
        assertEquals("5.6", BloodGlucoseData.convertValue(BloodGlucoseData.normalizeValue(5.55f)).toString())
    }
}
