package com.health.bloodsugar.me

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Vibrator
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.network.entity.model.RemindTime
import com.health.bloodsugar.notify.FCMService
import com.health.bloodsugar.notify.NotifyService
import com.google.firebase.messaging.RemoteMessage
import android.os.Bundle
import com.health.bloodsugar.notify.alarm.AlarmReceiver
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.InPushControl
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.rate.HeartRateHowActivity
import com.health.bloodsugar.ui.sleep.alarm.AlarmSoundPlay
import com.health.bloodsugar.ui.splash.SplashActivity
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class PushTest {
    companion object {
        private const val DAY = 86_400_000L
    }

    private val nm get() = MeKit.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** A heart-rate reminder that is due now, on a day after the install day, with notifications allowed. */
    @Before
    fun dueReminder() {
        AppDriver.startServer()
        MeKit.closeAll()
        shadowOf(MeKit.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        CacheControl.selectedLanguage = "en"
        CacheControl.firstStartAppTime = System.currentTimeMillis() - 3 * DAY
        CacheControl.rateMeasureTimes = arrayListOf(RemindTime(1, System.currentTimeMillis() - 60_000, true))
        InPushControl.impls.getValue(PushType.SLEEP_HEART_RATE.notifyId).run { clearSupplePush(); recordPush(5, 0) }
        InPushControl.recordNotifyTime(0)
        AppDriver.weatherPushedToday()
    }

    private fun alarmRound(trigger: () -> Unit = { AlarmReceiver().onReceive(MeKit.app, Intent(MeKit.app, AlarmReceiver::class.java)) }): List<String> {
        val before = shadowOf(nm).allNotifications.size
        trigger()
        for (i in 0 until 30) {
            if (shadowOf(nm).allNotifications.size > before) break
            AppDriver.idle(200)
        }
        // Channel 100011 reposts an earlier test's last push into the history group.
        return shadowOf(nm).allNotifications.drop(before).map { it.channelId }.filter { it != "100011" }
    }

    /** Runs [block] with the default time zone shifted so that local time is [minuteOfDay] minutes past midnight. */
    private fun atLocalMinute(minuteOfDay: Int, block: () -> Unit) {
        val zone = TimeZone.getDefault()
        val offset = Math.floorMod(minuteOfDay - System.currentTimeMillis() / 60_000 % 1440 + 720, 1440) - 720
        TimeZone.setDefault(SimpleTimeZone((offset * 60_000).toInt(), "minute-$minuteOfDay"))
        try {
            block()
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** Job 27: the alarm's push round posts the due reminder; tapping it goes through the splash to its screen. */
    @Test
    fun alarmPushOpensItsScreen() {
        assertEquals(listOf("SLEEP_HEART_RATE_id_74"), alarmRound())
        assertEquals("drawable", MeKit.app.resources.getResourceTypeName(shadowOf(nm).allNotifications.last().smallIcon.resId))
        val intent = shadowOf(shadowOf(nm).allNotifications.last().contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        var screen = AppDriver.follow(AppDriver.start(intent))
        assertTrue(screen is HeartRateHowActivity)
        assertTrue(shadowOf(MeKit.app).nextStartedActivity == null)
    }

    /** At ten in the morning, local time, the weather ploy comes first: its push shows the current weather and the forecast days. */
    @Test
    fun morningWeatherPush() = atLocalMinute(600) {
        InPushControl.impls.getValue(PushType.SLEEP_WEATHER_FORTUNE.notifyId).recordPush(3, 0)
        assertEquals(listOf("SLEEP_WEATHER_FORTUNE_id_72"), alarmRound())
    }

    /** An FCM message runs a round too and its new token reaches the backend; a slot is pushed once; "Later" starts its wait; no push on the install day. */
    @Test
    fun pushRoundRules() {
        val fcm = Robolectric.buildService(FCMService::class.java).create().get()
        assertEquals(1, alarmRound { fcm.onMessageReceived(RemoteMessage(Bundle())) }.size)
        fcm.onNewToken("fcm-token-1")
        AppDriver.idle(1000)
        assertTrue(MeKit.uploads().contains("fcm-token-1"))
        assertEquals(emptyList<String>(), alarmRound())

        val impl = InPushControl.impls.getValue(PushType.SLEEP_HEART_RATE.notifyId)
        impl.setWaitPushTime(0)
        Robolectric.buildService(NotifyService::class.java, Intent(MeKit.app, NotifyService::class.java).putExtra(NotifyService.KEY_ACTION, 0))
            .create().startCommand(0, 1)
        assertNotEquals(0L, impl.getWaitPushTime())

        CacheControl.firstStartAppTime = System.currentTimeMillis()
        CacheControl.rateMeasureTimes = arrayListOf(RemindTime(2, System.currentTimeMillis() - 30_000, true))
        assertEquals(emptyList<String>(), alarmRound())
    }

    /** The bedtime alarm comes due while the app is in the background: its push round rings and, with vibration on, vibrates. */
    @Test
    fun bedtimeAlarmVibratesFromTheBackground() {
        CacheControl.sleepClockEnabled = true
        CacheControl.sleepVibration = true
        CacheControl.sleepRepeatDays = emptyList()
        CacheControl.sleepClockTime = System.currentTimeMillis()
        val vibrator = MeKit.app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        try {
            assertFalse(alarmRound().isEmpty())
            assertTrue(shadowOf(vibrator).isVibrating)
        } finally {
            CacheControl.sleepClockEnabled = false
            AlarmSoundPlay.stop()
        }
    }

    /** At 21:40 local time, a night mood reminder set for 21:30 is pushed. */
    @Test
    fun nightMoodReminderPushedAtItsTime() = atLocalMinute(1300) {
        CacheControl.rateMeasureTimes = arrayListOf()
        CacheControl.moodNightWeek = emptyList()
        MMKVUtils.putBoolean("key_record_mood_reminder_night_on", true, false)
        MMKVUtils.putLong(DateUtils.getTimeFromHourMinute(21, 30), "key_record_mood_reminder_night_time", false)
        try {
            assertEquals(listOf("RECORD_MOOD_NIGHT_id_94"), alarmRound())
        } finally {
            MMKVUtils.putBoolean("key_record_mood_reminder_night_on", false, false)
        }
    }
}
