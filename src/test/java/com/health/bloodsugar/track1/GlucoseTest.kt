package com.health.bloodsugar.track1

import android.content.Intent
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.data.BloodGlucoseData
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class GlucoseTest {

    /** Home glucose card → add 150 mg/dL after a meal → result → history → tracker; kept in mmol/L in Room. */
    @Test
    fun addFromHomeThenReview() {
        val main = Track1.main().get()
        val add = AppDriver.tap(main, R.id.layout_glucose) as GlucoseAddActivity
        AppDriver.tap(add, R.id.llMg)
        Track1.type(add, R.id.et_value, "150")
        AppDriver.tap(add, R.id.ll_status)
        val picker = Track1.dialog<TextPickerDialog>(add)
        picker.requireView().findViewById<com.github.gzuliyujiang.wheelview.widget.WheelView>(R.id.wheel_view)!!
            .setSelectedPosition(BloodGlucoseData.Status.AFTER_MEAL.ordinal)
        Track1.tap(picker, R.id.tv_ok)
        val result = AppDriver.tap(add, R.id.tv_save) as GlucoseResultActivity
        val row = Track1.db { bloodGlucoseDao.queryLast() }!!
        assertEquals(150 / 18f, row.value, 0.01f)
        assertEquals(BloodGlucoseData.Status.AFTER_MEAL.code, row.statusId)
        val shown = AppDriver.texts(result)
        assertTrue(shown.toString(), "150" in shown && "mg/dL" in shown && "Prediabetes" in shown)
        val history = AppDriver.tap(result, R.id.tv_pressure_more) as GlucoseHistoryActivity
        assertTrue("150" in AppDriver.texts(history))
        val tracker = AppDriver.start(Intent(Track1.app, GlucoseTrackerActivity::class.java))
        assertTrue("150" in AppDriver.texts(tracker))
    }
}
