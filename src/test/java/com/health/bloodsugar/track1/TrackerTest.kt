/*
 * Robolectric tests of the Tracker flow. The first drives the UI from the home record card through
 * the blood-pressure page: it adds a 135/85 reading, returns to see it listed, then checks that
 * the heart-rate page's add button starts HeartRateChildActivity. The second clears the tables,
 * writes glucose and heart-rate rows straight into the database, and checks the figures that the
 * two view models compute from them. Track1 and AppDriver supply the taps, typing and screen
 * following, and the cast on each call's result names the screen the test expects it to open.
 */
package com.health.bloodsugar.track1

import android.view.View
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.dp.table.BloodGlucoseEntity
import com.health.bloodsugar.dp.table.HeartRateEntity
import com.health.bloodsugar.ui.glucose.viewmodel.RecordGlucoseViewModel
import com.health.bloodsugar.ui.main.record.RecordFragment
import com.health.bloodsugar.ui.pressure.PressureAddActivity
import com.health.bloodsugar.ui.pressure.PressureResultActivity
import com.health.bloodsugar.ui.rate.HeartRateChildActivity
import com.health.bloodsugar.ui.rate.record.RecordRateViewModel
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class TrackerTest {

    /** Home record card → Tracker tab → pressure page (no record yet: "--") → "+" → 135/85 saved → the page lists it on return; "+" on the heart-rate page measures. */
    @Test
    fun addFromPressurePage() {
        val controller = Track1.main()
        val main = AppDriver.tap(controller.get(), R.id.view_record)
        assertEquals(R.id.navigation_tracker, controller.get().binding.bottomNav.selectedItemId)
        assertTrue(controller.get().activeFragment is RecordFragment)
        Track1.tapText(main, "Blood Pressure")
        val empty = AppDriver.texts(main)
        // An empty page shows "--" and no literal "null". Passing the text list's toString as the
        // message puts the whole list into any failure.
        assertTrue(empty.toString(), "--" in empty && "null" !in empty)
        val add = AppDriver.tapShown(main, R.id.ll_add) as PressureAddActivity
        Track1.type(add, R.id.np_1, "135")
        Track1.type(add, R.id.np_2, "85")
        val result = AppDriver.tap(add, R.id.tv_save) as PressureResultActivity
        assertTrue("Hypertension Stage 1" in AppDriver.texts(result))
        // The result screen is finished before Track1.back so that the pressure page is in front
        // again and can list the new reading.
        result.finish()
        val shown = AppDriver.texts(Track1.back(controller))
        assertTrue(shown.toString(), "135" in shown && "85" in shown)
        Track1.tapText(main, "Heart Rate")
        // Here the add button is clicked directly instead of being followed. Only the next started
        // intent is checked, after a 300 ms idle lets the click's posted work run.
        main.findViewById<View>(R.id.ll_add)!!.performClick()
        AppDriver.idle(300)
        assertEquals(HeartRateChildActivity::class.java.name, shadowOf(Track1.app).nextStartedActivity.component!!.className)
    }

    /** The figures of the glucose and heart-rate pages: latest, highest, lowest and average of the live records. */
    @Test
    fun pageFigures() {
        Track1.clear()
        val now = System.currentTimeMillis()
        Track1.db {
            // Record 4 is the newest and holds 20, but its delStatus is 2. No expected figure or
            // cid includes it, so only records 1 to 3 (5, 9 and 7) count as live.
            bloodGlucoseDao.insertOrUpdate(
                BloodGlucoseEntity(1, 0, 5f, 1, now - 3000), BloodGlucoseEntity(2, 0, 9f, 3, now - 2000),
                BloodGlucoseEntity(3, 0, 7f, 1, now - 1000), BloodGlucoseEntity(4, 0, 20f, 1, now, delStatus = 2)
            )
            // The rates are 50, 70 and 130 bpm, with 130 the newest.
            heartRateDao.insertOrUpdate(
                arrayOf(HeartRateEntity(1, 0, 50, 0, now - 2000), HeartRateEntity(2, 0, 70, 0, now - 1000), HeartRateEntity(3, 0, 130, 0, now))
            )
        }
        // The window runs from ten seconds back to now + 1, so the rows stamped now fall inside
        // it. The expected figures are latest 7, highest 9, lowest 5 and average (5+9+7)/3 = 7.
        // The records come newest first as cids 3, 2, 1.
        val glucose = runBlocking { RecordGlucoseViewModel().loadPage(1, true, 10, now - 10_000, now + 1) }
        assertEquals(listOf(7f, 9f, 5f, 7f), (0..3).map { glucose.simpleDataMap[it]!!.value })
        assertEquals(listOf(3L, 2L, 1L), glucose.records.map { it.cid })
        // The window from 0 to now − 10 s holds none of the seeded rows, and the page then sets
        // showMask.
        assertTrue(runBlocking { RecordGlucoseViewModel().loadPage(1, true, 10, 0, now - 10_000) }.showMask)
        val rate = runBlocking { RecordRateViewModel().pageData(now - 10_000, now + 1, -1) }
        // Latest is 130, highest is 130 and lowest is 50. The average is (50+70+130)/3 = 83.3,
        // kept as 83.
        assertEquals(listOf(130, 130, 50, 83), (0..3).map { rate.todayData[it]!!.bpm })
        // The same values map to statuses: 130 is FAST, 50 is SLOW and the average 83 is NORMAL.
        assertEquals(listOf("FAST", "FAST", "SLOW", "NORMAL"), (0..3).map { rate.todayData[it]!!.statusResult.name })
    }
}
