/*
 * Robolectric tests of the blood-pressure reminder. One adds a reminder time through Me →
 * Reminders, leaves the app, and fires the app's repeating alarm to see the pressure push posted.
 * The other, with exact alarms not allowed, checks that a duplicate time is refused, that a row
 * can be deleted, and how the settings switch behaves. startApp must come first in each test,
 * because the application is created lazily on its first lookup. The helpers add, rows and
 * fireAlarm are the steps both tests share.
 */
package com.health.bloodsugar.track2

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.notify.NotificationHelper
import com.health.bloodsugar.notify.alarm.AlarmReceiver
import com.health.bloodsugar.ui.dialog.DateTimeDialog
import com.health.bloodsugar.ui.dialog.PermissionAlarmDialog
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.remind.ReminderEditActivity
import com.health.bloodsugar.ui.remind.ReminderSettingActivity
import com.healthapplines.healthsense.bloodsugarhub.R
import com.library.picker.number.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlarmManager

/** The app is created in each test after the exact-alarm grant is set, as a start with the grant. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReminderTest {
    @After
    fun close() {
        closeAll()
        // Stored pressure times and posted notifications are reset so that later tests start with
        // none.
        CacheControl.pressureMeasureTimes = arrayListOf()
        NotificationHelper.cancelAll()
    }

    /**
     * With LazyApplication, getApplication creates the app. The exact-alarm grant is therefore set
     * before that first call, so the app starts up already holding it.
     */
    private fun startApp(exactAlarms: Boolean) = ShadowAlarmManager.setCanScheduleExactAlarms(exactAlarms).let { RuntimeEnvironment.getApplication() }.also {
        shadowOf(it).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The app is marked as first started three days (3 × 86,400,000 ms) ago, and both
        // measure-time lists start empty.
        CacheControl.firstStartAppTime = System.currentTimeMillis() - 3 * 86_400_000L
        CacheControl.pressureMeasureTimes = arrayListOf()
        CacheControl.rateMeasureTimes = arrayListOf()
        AppDriver.weatherPushedToday()
    }

    /** Fires the app's push alarm; the pressure reminder's text if it posted one. */
    private fun fireAlarm(): String? {
        val app = RuntimeEnvironment.getApplication()
        // single fails unless exactly one alarm is scheduled. That alarm must target
        // AlarmReceiver.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        // It is an RTC_WAKEUP alarm repeating every 30 × 60,000 ms = 30 minutes.
        assertEquals(AlarmManager.RTC_WAKEUP to 30 * 60_000L, alarm.type to alarm.intervalMs)
        alarm.operation!!.send()
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Each round sleeps 100 ms and then idles the main looper 100 ms. It stops once any
        // notification exists, after about 6 s at most.
        repeat(30) { if (nm.allNotifications.isEmpty()) { Thread.sleep(100); AppDriver.idle(100) } }
        // Only a notification whose text equals App_Push3 counts. Any other notification gives
        // null.
        return nm.allNotifications.map { it.extras.getCharSequence("android.text").toString() }
            .firstOrNull { it == app.getString(R.string.App_Push3) }
    }

    /**
     * This reads the RecyclerView's attached children, the rows currently laid out.
     */
    private fun rows(edit: ReminderEditActivity) = edit.findViewById<RecyclerView>(R.id.rv_remind)!!.let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun add(edit: ReminderEditActivity, hour: Int? = null) {
        Thread.sleep(510) // taps on one view within 500 ms count once
        AppDriver.shown(edit.findViewById(R.id.ll_add)!!).performClick()
        val view = dialog<DateTimeDialog>(edit).requireView()
        // Setting value alone does not notify the dialog, so the change listener is called by hand
        // with the old and new hour.
        if (hour != null) view.findViewById<NumberPicker>(R.id.np_datetime_hour)!!.let {
            val old = it.value
            it.value = hour
            shadowOf(it as android.widget.NumberPicker).onValueChangeListener.onValueChange(it, old, hour)
        }
        view.tap(R.id.tv_ok)
    }

    /** Me → Reminders → Blood pressure → add a time now; the app's push alarm then posts the pressure reminder. */
    @Test
    fun pressureReminderFromMe() {
        val app = startApp(exactAlarms = true)
        val main = AppDriver.start(Intent(app, MainActivity::class.java))
        main.findViewById<View>(R.id.navigation_mine)!!.performClick()
        AppDriver.idle(300)
        val setting = tapText(main, app.getString(R.string.App_Me_Reminder)) as ReminderSettingActivity
        val edit = setting.findViewById<View>(R.id.view_remind_pressure)!!.let {
            AppDriver.shown(it.findViewById(R.id.tv_setting)!!).performClick()
            AppDriver.follow(setting, 300)
        } as ReminderEditActivity
        add(edit)
        assertEquals(1, rows(edit).size)
        // The one stored pressure time is switched on when it is added.
        assertTrue(CacheControl.pressureMeasureTimes.single().isOpen)
        // Every screen is paused and stopped before the alarm fires, as when the user has left the
        // app.
        home()
        assertEquals(app.getString(R.string.App_Push3), fireAlarm())
    }

    /** A time already listed is refused; a row can be deleted; the row's switch off silences the alarm, on asks for exact alarms. */
    @Test
    fun duplicatesDeleteAndSwitch() {
        val app = startApp(exactAlarms = false)
        val edit = AppDriver.start(Intent(app, ReminderEditActivity::class.java).putExtra("articlesType", ArticlesType.Pressure.value)) as ReminderEditActivity
        add(edit)
        // The second add picks the same current time, so it is refused and the list stays at one
        // row.
        add(edit)
        assertEquals(1, rows(edit).size)
        // This picks two hours ahead and wraps past midnight, so 23 h becomes 1 h and is never the
        // time already listed.
        add(edit, hour = (java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY) + 2) % 24)
        assertEquals(2, rows(edit).size)
        // Clicking a row opens its DateTimeDialog, and tv_del removes that time from the stored
        // list.
        rows(edit)[1].performClick()
        dialog<DateTimeDialog>(edit).requireView().tap(R.id.tv_del)
        assertEquals(1, CacheControl.pressureMeasureTimes.size)

        val setting = AppDriver.start(Intent(app, ReminderSettingActivity::class.java))
        val switch = setting.findViewById<View>(R.id.view_remind_pressure)!!.findViewById<View>(R.id.switch_view)!!
        fun toggle() {
            // A touch-down at (1, 1) is dispatched before performClick, as a finger's tap would
            // deliver it.
            switch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            switch.performClick()
            AppDriver.idle(300)
        }
        toggle()
        // Switching off leaves every stored pressure time closed.
        assertTrue(CacheControl.pressureMeasureTimes.none { it.isOpen })
        toggle()
        // Switching on again without exact-alarm permission shows PermissionAlarmDialog. Its
        // tvOpen starts the exact-alarm settings request for a result.
        dialog<PermissionAlarmDialog>(setting).requireView().tap(R.id.tvOpen)
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(setting).nextStartedActivityForResult.intent.action)
    }
}
