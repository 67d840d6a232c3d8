package com.health.bloodsugar.track1

import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.ui.main.record.RecordFragment
import com.health.bloodsugar.ui.pressure.PressureAddActivity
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
class TrackerTest {

    /** Home record card → Tracker tab → pressure page → "+" → 135/85 saved → the page lists it on return. */
    @Test
    fun addFromPressurePage() {
        val controller = Track1.main()
        val main = AppDriver.tap(controller.get(), R.id.view_record)
        assertEquals(R.id.navigation_tracker, controller.get().binding.bottomNav.selectedItemId)
        assertTrue(controller.get().activeFragment is RecordFragment)
        Track1.tapText(main, "Blood Pressure")
        val add = AppDriver.tap(main, R.id.ll_add) as PressureAddActivity
        Track1.type(add, R.id.np_1, "135")
        Track1.type(add, R.id.np_2, "85")
        val result = AppDriver.tap(add, R.id.tv_save) as PressureResultActivity
        assertTrue("Hypertension Stage 1" in AppDriver.texts(result))
        result.finish()
        val shown = AppDriver.texts(Track1.back(controller))
        assertTrue(shown.toString(), "135" in shown && "85" in shown)
    }
}
