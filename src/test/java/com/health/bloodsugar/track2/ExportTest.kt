/*
 * Robolectric tests of CSV export from the Me tab. Each case empties the pressure, glucose and
 * heart-rate tables and writes its own rows. export then opens the export sheet, picks a table,
 * and reads back the file that the share chooser points to. It returns null when nothing was
 * started, which is how an empty table shows. Rows come newest first, and the columns are read by
 * position after splitting on commas.
 */
package com.health.bloodsugar.track2

import android.content.Intent
import android.net.Uri
import android.view.View
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.BloodGlucoseEntity
import com.health.bloodsugar.dp.table.HeartRateEntity
import com.health.bloodsugar.dp.table.PressureEntity
import com.health.bloodsugar.ui.dialog.ExportDialog
import com.health.bloodsugar.ui.main.MainActivity
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class ExportTest {
    @After
    fun close() {
        closeAll()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val db get() = SQLDatabase.getDatabase()

    /**
     * Every row is deleted by its cid. orEmpty lets the glucose and heart-rate queries come back
     * null without failing the cleanup.
     */
    private fun clear() = runBlocking {
        db.pressureDao.deleteByCidList(db.pressureDao.queryAllPressure().map { it.cid })
        db.bloodGlucoseDao.deleteByCidList(db.bloodGlucoseDao.queryAllGlucose().orEmpty().map { it.cid })
        db.heartRateDao.deleteByCidList(db.heartRateDao.queryAllRate().orEmpty().map { it.cid })
    }

    /** Opens the Me tab's export sheet, picks a table; the CSV shared through the file provider, or null. */
    private fun export(pick: Int): List<String>? {
        // The file provider's cached roots are cleared before the share URI is made, so the path
        // points into this test's cache folder.
        freshFileProvider()
        val main = AppDriver.start(Intent(app, MainActivity::class.java))
        main.findViewById<View>(R.id.navigation_mine)!!.performClick()
        AppDriver.idle(300)
        tapText(main, app.getString(R.string.App_Me_Export))
        val sheet = dialog<ExportDialog>(main)
        sheet.requireView().tap(pick)
        // This polls up to 20 times, 200 ms apart, until the sheet is removed, then requires that
        // it has gone.
        repeat(20) { if (sheet.isAdded) AppDriver.idle(200) }
        assertFalse(sheet.isAdded)
        // When no activity was started, nothing was shared, so the helper returns null.
        val chooser = shadowOf(app).nextStartedActivity ?: return null
        // The started intent is a chooser. The real ACTION_SEND intent is carried inside it as
        // EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/csv", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        // The content URI path is mapped back to a file: a path of /cache/x.csv is read from
        // cacheDir/x.csv.
        return java.io.File(app.cacheDir, uri.path!!.removePrefix("/cache/")).readLines()
    }

    /** Me → Export → Blood pressure: newest first, numbered, with the AHA category. */
    @Test
    fun pressureCsvFromMe() {
        clear()
        // The two readings are 600,000 ms (ten minutes) apart, and 110/70 is the newer one.
        runBlocking { db.pressureDao.insertOrUpdate(arrayOf(PressureEntity(1L, 0L, 135, 85, 70, 1_700_000_000_000L), PressureEntity(2L, 0L, 110, 70, 60, 1_700_000_600_000L))) }
        val csv = export(R.id.tv_pressure)!!
        // Three lines: the header plus one line per reading.
        assertEquals(3, csv.size)
        // The newest reading comes first and is numbered 1, followed by systolic, diastolic, pulse
        // and the category.
        assertEquals(listOf("1", "110", "70", "60", "Normal"), csv[1].split(",").take(5))
        assertEquals(listOf("2", "135", "85", "70", "Hypertension Stage 1"), csv[2].split(",").take(5))
    }

    /** An empty table shares nothing; the glucose header names its unit (the values are mmol/L); glucose and heart rate rows
     *  carry their state and its result. */
    @Test
    fun emptyGlucoseAndHeartRate() {
        clear()
        assertNull(export(R.id.tv_glucose))
        runBlocking {
            // Both readings are 6.5 mmol/L. The state-1 row at 2000 ms is newer than the state-3
            // row at 1000 ms, so the state decides the category.
            db.bloodGlucoseDao.insertOrUpdate(BloodGlucoseEntity(1L, 0L, 6.5f, 1, 2_000L), BloodGlucoseEntity(2L, 0L, 6.5f, 3, 1_000L))
            db.heartRateDao.insertOrUpdate(arrayOf(HeartRateEntity(1L, 0L, 120, 2, 2_000L), HeartRateEntity(2L, 0L, 120, 0, 1_000L)))
        }
        val glucose = export(R.id.tv_glucose)!!
        assertTrue(glucose[0], glucose[0].split(",")[1].contains(app.getString(R.string.App_Unit_MmolL)))
        // Column 3 of each row after the header holds the result: Prediabetes for the newer
        // state-1 row and Normal for the state-3 row.
        assertEquals(listOf("Prediabetes", "Normal"), glucose.drop(1).map { it.split(",")[3] })
        // Both rates are 120 bpm. Columns 2 and 3 give the state name and its result: the state-2
        // row reads Normal and the state-0 row reads High.
        assertEquals(listOf("After Exercise,Normal", "General,High"),
            export(R.id.tv_rate)!!.drop(1).map { it.split(",").subList(2, 4).joinToString(",") })
    }
}
