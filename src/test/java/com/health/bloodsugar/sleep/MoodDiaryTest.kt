/*
 * Tests the mood diary reached from the sleep hub. The main test goes from the hub's mood card to
 * the emoji list, the tag and text entry, and the save past the VIP tip. It then checks the
 * database record, the card, the summary and the morning reminder switch. The second test adds a
 * tag on one entry and finds it in the tag list at the next entry.
 */
package com.health.bloodsugar.sleep

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.sleep.SleepSteps.text
import com.health.bloodsugar.ui.sleep.monitor.mood.RecordMoodActivity
import com.health.bloodsugar.ui.sleep.monitor.mood.RecordMoodReminderSettingActivity
import com.health.bloodsugar.ui.sleep.monitor.mood.RecordMoodSummaryActivity
import com.health.bloodsugar.ui.sleep.monitor.mood.RecordTagAndContentActivity
import com.health.bloodsugar.ui.sleep.monitor.mood.VipTipDialog
import com.health.bloodsugar.ui.sleep.monitor.sleeprecord.AddSleepTagBottomDialog
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class MoodDiaryTest {
    /**
     * Each test starts from SleepSteps.fresh(), which the single-record check below relies on.
     */
    @Before
    fun fresh() = SleepSteps.fresh()

    /** Hub mood card → emoji → tag and text → save past the VIP tip (the ad has no fill) → the card, the summary and a morning reminder. */
    @Test
    fun moodIsRecordedSummarisedAndReminded() {
        val hub = SleepSteps.hub()
        // Row 2 of the hub holds the mood card.
        SleepSteps.hubRow(hub, 2).findViewById<View>(R.id.includeRecordMood)!!.performClick()
        val mood = SleepSteps.next(1500)
        assertTrue(mood is RecordMoodActivity)
        // The second emoji is chosen, which the check below expects to be stored with the tag
        // "good".
        SleepSteps.row(mood.findViewById<RecyclerView>(R.id.rvMood)!!, 1).findViewById<View>(R.id.llyEmoji)!!.performClick()
        SleepSteps.tapOn(mood, R.id.shimmer_open)
        val entry = SleepSteps.next(1500)
        assertTrue(entry is RecordTagAndContentActivity)
        // The first tag is chosen, stored as "work".
        SleepSteps.row(entry.findViewById<RecyclerView>(R.id.rvTag)!!, 0).findViewById<View>(R.id.tvTag)!!.performClick()
        entry.findViewById<EditText>(R.id.etContent)!!.setText("Slept well")
        SleepSteps.tapOn(entry, R.id.tvSave)
        // The VIP tip must be passed through its open button before the save finishes.
        SleepSteps.tapIn<VipTipDialog>(entry, R.id.shimmer_open)
        AppDriver.idle(1500)
        assertTrue(entry.isFinishing)
        // single() fails on zero records and on more than one, so the mood table must be empty
        // when the test begins.
        val saved = runBlocking { SQLDatabase.getDatabase().recordMoodDao.queryAllBySync() }.single()
        assertEquals("Slept well", saved.recordContent)
        assertEquals("good", saved.dbMoodIconBean?.tag)
        assertEquals(listOf("work"), saved.dbMoodTagBeans?.map { it.tag })

        // The card is read again, now that the entry screen has finished.
        val card = SleepSteps.hubRow(hub, 2)
        assertEquals("Slept well", text(card, R.id.tv_content))
        card.findViewById<View>(R.id.ivGoSummary)!!.performClick()
        val summary = SleepSteps.next(1500)
        assertTrue(summary is RecordMoodSummaryActivity)
        assertEquals("Slept well", text(summary.window.decorView, R.id.tvContent))
        // The text is kept from before the change, so the reminder's effect shows as a different
        // text.
        val off = text(summary.window.decorView, R.id.tvMorning)
        SleepSteps.tapOn(summary, R.id.llyMorning)
        // Reading the request removes it from the summary's queue. Its intent is used to build the
        // setting screen.
        val request = shadowOf(summary).nextStartedActivityForResult
        val setting = AppDriver.start(request.intent)
        assertTrue(setting is RecordMoodReminderSettingActivity)
        setting.findViewById<SwitchCompat>(R.id.switchClose)!!.isChecked = true
        SleepSteps.tapOn(setting, R.id.shimmer_open)
        // The result is handed to the summary by hand, because the setting screen was built on its
        // own and its finish does not reach the summary.
        shadowOf(summary).receiveResult(request.intent, Activity.RESULT_OK, null)
        AppDriver.idle(300)
        // The switch and the save store the morning reminder as on under this key.
        assertTrue(MMKVUtils.getBoolean("key_record_mood_reminder_morning_on"))
        assertNotEquals(off, text(summary.window.decorView, R.id.tvMorning))
    }

    /** A tag the user adds on the entry screen is still in the tag list at the next entry. */
    @Test
    fun addedTagStaysForTheNextEntry() {
        val hub = SleepSteps.hub()
        // Repeats the path hub → mood card → second emoji → open, and returns the entry screen it
        // leads to.
        fun entry(): Activity {
            SleepSteps.hubRow(hub, 2).findViewById<View>(R.id.includeRecordMood)!!.performClick()
            val mood = SleepSteps.next(1500)
            SleepSteps.row(mood.findViewById<RecyclerView>(R.id.rvMood)!!, 1).findViewById<View>(R.id.llyEmoji)!!.performClick()
            SleepSteps.tapOn(mood, R.id.shimmer_open)
            return SleepSteps.next(1500)
        }
        val first = entry()
        SleepSteps.tapOn(first, R.id.tvAdd)
        // single() requires exactly one add-tag dialog.
        val add = (first as RecordTagAndContentActivity).supportFragmentManager.fragments.filterIsInstance<AddSleepTagBottomDialog>().single().requireView()
        add.findViewById<EditText>(R.id.et_input)!!.setText("after gym")
        add.findViewById<View>(R.id.tv_save)!!.performClick()
        AppDriver.idle(500)
        // The first entry screen is finished before the next one opens.
        first.finish()
        val tags = entry().findViewById<RecyclerView>(R.id.rvTag)!!
        // Every adapter position is read, not only the laid-out children. The list goes into the
        // assert message, so a failure shows which tags were there.
        val shown = (0 until tags.adapter!!.itemCount).map { text(SleepSteps.row(tags, it), R.id.tvTag) }
        assertTrue(shown.toString(), "after gym" in shown)
    }
}
