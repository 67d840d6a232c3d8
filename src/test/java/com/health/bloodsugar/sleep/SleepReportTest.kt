/*
 * Checks the sleep report built from nights stored through SleepSteps. The tests cover the day,
 * week and month pages for one seeded night, the lock-screen report push, tagging the sample night
 * shown when nothing is stored, and the week's latest and earliest bedtimes across two nights.
 * Pages are reached through the ViewPager2's inner RecyclerView. Waits poll until the text is
 * bound, because off-screen pages only fill in after currentItem changes.
 */
package com.health.bloodsugar.sleep

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.business.animal.activity.SleepAnimalActivity
import com.health.bloodsugar.ui.main.report.SubSleepReportActivity
import com.health.bloodsugar.ui.sleep.alarm.SleepReportPushActivity
import com.health.bloodsugar.ui.sleep.monitor.sleeprecord.SleepTagBottomDialog
import com.health.bloodsugar.ui.sleep.monitor.sleeprecord.SleepTagRecordView
import com.health.bloodsugar.sleep.SleepSteps.text
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class SleepReportTest {
    @Before
    fun fresh() = SleepSteps.fresh()

    /** Hub report button → the last night's day page and its sleep animal, then the week and month pages over the same night. */
    @Test
    fun reportShowsTheNightByDayWeekAndMonth() {
        // The microphone grant keeps the report from showing a permission state in place of the
        // night's figures.
        shadowOf(SleepSteps.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        SleepSteps.seedNight()
        val hub = SleepSteps.hub()
        val report = AppDriver.tap(hub, R.id.fl_report)
        assertTrue(report is SubSleepReportActivity)
        val pager = report.findViewById<ViewPager2>(R.id.vp)!!
        val pages = pager.getChildAt(0) as ViewGroup
        val day = pages.getChildAt(0)
        // These values are the ones the single night from seedNight() yields: 8 hours asleep, 7 of
        // them deep, 1 awake, score 71.
        assertEquals("8H", text(day, R.id.tvSleepDuration))
        assertEquals("7H", text(day, R.id.tvDeepTime))
        assertEquals("1H", text(day, R.id.tvAwakeTime))
        assertEquals("71", text(day, R.id.tvScore))
        day.findViewById<android.view.View>(R.id.clAnimalInfo)!!.performClick()
        val animal = SleepSteps.next(2000)
        assertTrue(animal is SleepAnimalActivity)
        assertTrue(AppDriver.waitFor { "Cat" in AppDriver.texts(animal) })
        animal.finish()
        // Page 1 is the week, with a target of "1/7". Page 2 is the month, which is checked only
        // up to "1/" because the number of days changes from month to month.
        for ((page, days) in listOf(1 to "/7", 2 to "/")) {
            pager.currentItem = page
            // getChildAt(page) stays null until the pager has bound that page, hence the null-safe
            // poll.
            assertTrue(AppDriver.waitFor { pages.getChildAt(page)?.let { text(it, R.id.tvTargetValue).startsWith("1$days") } == true })
            val view = pages.getChildAt(page)
            // With one night, each average equals that night's score and its 8-hour length.
            assertTrue(text(view, R.id.tvQualityAverage).endsWith(" 71"))
            assertTrue(text(view, R.id.tvSleepDurationAverage).endsWith(" 08h 00min"))
        }
    }

    /** The lock-screen report of the sleep report push shows the last night's bedtime and wake-up. */
    @Test
    fun pushReportShowsLastNight() {
        SleepSteps.seedNight()
        val push = AppDriver.start(Intent(SleepSteps.app, SleepReportPushActivity::class.java))
        AppDriver.idle(1500)
        val texts = AppDriver.texts(push)
        // A time starting with "--:" would be an empty placeholder. None may appear once the
        // seeded night has loaded.
        assertTrue(texts.size > 3 && texts.none { it.startsWith("--:") })
        assertTrue(push.findViewById<android.view.View>(R.id.tv_start_time)!!.isShown)
    }

    /** No night kept yet: the report's sample night still takes tags. Edit, drop one of the shown tags, save: the choice is kept. */
    @Test
    fun sampleNightTagsAreSaved() {
        // No night is seeded, so the day page shows the sample night, and its tag editor is what
        // gets used.
        val report = AppDriver.tap(SleepSteps.hub(), R.id.fl_report) as AppCompatActivity
        val day = (report.findViewById<ViewPager2>(R.id.vp)!!.getChildAt(0) as ViewGroup).getChildAt(0)
        val more = day.findViewById<SleepTagRecordView>(R.id.view_sleep_tag_record)!!.findViewById<View>(R.id.tv_more)!!
        // The more button shows only once the tag view has loaded, so the tap waits for it.
        assertTrue(AppDriver.waitFor { more.isShown })
        more.performClick()
        AppDriver.idle(500)
        val tags = SleepSteps.dialog<SleepTagBottomDialog>(report).requireView()
        SleepSteps.row(tags.findViewById<RecyclerView>(R.id.rv_list)!!, 0).performClick()
        tags.findViewById<View>(R.id.tv_continue)!!.performClick()
        AppDriver.idle(1000)
        // Any stored tag record counts, since the sample night has no id of its own to check
        // against.
        assertTrue(runBlocking { SQLDatabase.getDatabase().sleepNewTagRecordDao.getPagedEntities(10, 0) }.isNotEmpty())
    }

    /** Week page, bedtime tab, nights gone to bed at 22:00 and 23:30: 23:30 is the latest and 22:00 the earliest. */
    @Test
    fun weekBedtimesShowLatestAndEarliest() {
        shadowOf(SleepSteps.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // With 24-hour time set, the labels read "23:30" rather than a 12-hour form.
        CacheControl.timeFormat24h = 1
        // The first of this week's timestamps is the base. Other fields of its Calendar are left
        // as they are.
        val sunday = DateUtils.getWeekTimestamps(System.currentTimeMillis()).first()
        // Day -1 at 22:00 wakes 8 hours later, on the week's first day at 06:00. Day 0 goes to bed
        // at 23:30 on that first day. Both nights therefore count in this week.
        for ((day, hour, minute) in listOf(Triple(-1, 22, 0), Triple(0, 23, 30))) {
            val bed = Calendar.getInstance().apply {
                timeInMillis = sunday; add(Calendar.DATE, day); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute)
            }.timeInMillis
            // seedNight takes the end time, eight hours after bedtime.
            SleepSteps.seedNight(bed + 8 * 3_600_000L)
        }
        val report = AppDriver.tap(SleepSteps.hub(), R.id.fl_report)
        val pager = report.findViewById<ViewPager2>(R.id.vp)!!
        pager.currentItem = 1
        val pages = pager.getChildAt(0) as ViewGroup
        val label = { pages.getChildAt(1)?.findViewById<View>(R.id.labelSleepTime) }
        // The start label holds a digit only once the week page has bound the bedtimes.
        assertTrue(AppDriver.waitFor { label()?.let { text(it, R.id.tvStart).any(Char::isDigit) } == true })
        assertEquals("Latest: 23:30", text(label()!!, R.id.tvStart))
        assertEquals("Earliest: 22:00", text(label()!!, R.id.tvEnd))
    }
}
