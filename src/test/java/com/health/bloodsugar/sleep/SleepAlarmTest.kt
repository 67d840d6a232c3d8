/*
 * Tests the sleep alarm, from the hub's bedtime row to the ringing screen. The settings screen
 * turns Monday off, picks a sound, and saves through two permission asks; exact alarms are allowed
 * before the return from settings. The single scheduled alarm is then checked for its hour and
 * day. It is fired by starting the PendingIntent it holds, and snoozing must reschedule it 9 to 10
 * minutes ahead.
 */
package com.health.bloodsugar.sleep

import android.app.AlarmManager
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.ui.dialog.PermissionAlarmDialog
import com.health.bloodsugar.ui.sleep.alarm.AlarmAndSplashResource
import com.health.bloodsugar.ui.sleep.alarm.AlarmSoundPlay
import com.health.bloodsugar.ui.sleep.alarm.AlarmSoundSelectDialog
import com.health.bloodsugar.ui.sleep.alarm.FullClockAlarmActivity
import com.healthapplines.healthsense.bloodsugarhub.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class SleepAlarmTest {
    /**
     * Each test starts from SleepSteps.fresh().
     */
    @Before
    fun fresh() = SleepSteps.fresh()
    /** The alarms that [screen] set (a screen's context may hold its own alarm service). */
    private fun alarms(screen: android.app.Activity) = shadowOf(screen.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms

    /** Hub bedtime → settings: Monday off, a sound, save through both permission asks → the alarm rings and snoozes. */
    @Test
    fun bedtimeAlarmIsSetRingsAndSnoozes() {
        val hub = SleepSteps.hub()
        SleepSteps.hubRow(hub, 0).findViewById<View>(R.id.ll_start_time)!!.performClick()
        // The bedtime row opens the alarm settings screen, which is followed from the hub.
        val set = AppDriver.follow(hub, 1000) as AppCompatActivity
        // Row 1 of the week list is Monday. Days use Calendar numbers, with Sunday 1 and Monday 2,
        // so the saved week lacks 2.
        SleepSteps.row(set.findViewById<RecyclerView>(R.id.view_week)!!, 1).findViewById<View>(R.id.tv_week)!!.performClick()
        SleepSteps.tapOn(set, R.id.ll_sound)
        val sounds = SleepSteps.dialog<AlarmSoundSelectDialog>(set).requireView().findViewById<RecyclerView>(R.id.view_recycler)!!
        // Row 2 of the sound list is "Soft Bell", as the check below shows.
        SleepSteps.row(sounds, 2).performClick()
        assertEquals("Soft Bell", set.findViewById<android.widget.TextView>(R.id.tv_sound_name)!!.text.toString())
        SleepSteps.tapOn(set, R.id.tv_save)
        // Grants the first permission ask; the exact-alarm dialog comes next.
        SleepSteps.answer(set, true)
        SleepSteps.tapIn<PermissionAlarmDialog>(set, R.id.tvOpen)
        // Exact alarms are allowed before the return from settings, so the save can schedule one.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        SleepSteps.returnFromSettings(set)

        assertTrue(set.isFinishing)
        assertEquals(listOf(1, 3, 4, 5, 6, 7), CacheControl.sleepSleepAlarmWeek)
        // single() requires exactly one alarm on this screen's AlarmManager.
        val alarm = alarms(set).single()
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(22, at[Calendar.HOUR_OF_DAY])
        // The alarm must not fall on Monday, which was turned off, and must lie in the future.
        assertTrue(at[Calendar.DAY_OF_WEEK] != Calendar.MONDAY && alarm.triggerAtTime > System.currentTimeMillis())

        val url = CacheControl.sleepSleepAlarmSound
        // ShadowMediaPlayer needs info registered for each data source before it can play one.
        // Both the URL and the local file path are registered, with a duration of 3000 ms and no
        // preparation delay.
        for (source in listOf(url, AlarmAndSplashResource.getSoundFilePath(url))) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), ShadowMediaPlayer.MediaInfo(3000, 0))
        // The ringing screen is started from the Intent that the alarm's PendingIntent wraps.
        val ring = AppDriver.start(shadowOf(alarm.operation).savedIntent)
        AppDriver.idle(200)
        assertTrue(ring is FullClockAlarmActivity && ring.findViewById<View>(R.id.tvNightTips)!!.visibility == View.VISIBLE)
        assertTrue(AlarmSoundPlay.isPlaying())
        SleepSteps.tapOn(ring, R.id.tv_delay_time_ok)
        assertFalse(AlarmSoundPlay.isPlaying())
        // The check allows 9 to 10 minutes, because time passes between scheduling the alarm and
        // this subtraction.
        val snooze = alarms(ring).single().triggerAtTime - System.currentTimeMillis()
        assertTrue(snooze in 9 * 60_000L..10 * 60_000L)
    }
}
