package com.health.bloodsugar.track1

import android.content.Intent
import com.health.bloodsugar.AppDriver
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
        val add = AppDriver.tap(main, R.id.layout_pressure) as PressureAddActivity
        Track1.type(add, R.id.np_1, "150")
        Track1.type(add, R.id.np_2, "95")
        Track1.type(add, R.id.np_3, "88")
        val result = AppDriver.tap(add, R.id.tv_save) as PressureResultActivity
        val row = Track1.db { pressureDao.queryLast() }!!
        assertEquals(listOf(150, 95, 88), listOf(row.systolic, row.diastole, row.pulse))
        assertTrue(AppDriver.texts(result).containsAll(listOf("150", "95", "Hypertension Stage 2")))
        val history = AppDriver.tap(result, R.id.tv_pressure_more) as PressureHistoryActivity
        assertTrue("150" in AppDriver.texts(history))
        val record = AppDriver.start(Intent(Track1.app, PressureRecordActivity::class.java))
        assertTrue("150" in AppDriver.texts(record))
    }
}
