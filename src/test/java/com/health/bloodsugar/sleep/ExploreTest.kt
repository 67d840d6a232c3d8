package com.health.bloodsugar.sleep

import android.app.AlarmManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.cache.CacheControl
import com.healthapplines.healthsense.bloodsugarhub.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class ExploreTest {
    @Test
    fun explore() {
        val hub = SleepSteps.hub()
        SleepSteps.hubRow(hub, 0).findViewById<View>(R.id.ll_start_time)!!.performClick()
        val set = AppDriver.follow(hub, 1000)
        println("SET ${set.javaClass.simpleName} ${AppDriver.texts(set)}")
        val week = set.findViewById<RecyclerView>(R.id.view_week)!!
        SleepSteps.row(week, 0).performClick()
        set.findViewById<View>(R.id.ll_sound)!!.performClick(); AppDriver.idle(500)
        println("FR ${(set as androidx.appcompat.app.AppCompatActivity).supportFragmentManager.fragments}")
        set.findViewById<View>(R.id.tv_save)!!.performClick(); AppDriver.idle(500)
        println("FR ${set.supportFragmentManager.fragments} ${shadowOf(set).lastRequestedPermission?.requestedPermissions?.toList()}")
        SleepSteps.answer(set, true)
        println("FR2 ${set.supportFragmentManager.fragments} ${AppDriver.texts(set)}")
        val dlg = set.supportFragmentManager.fragments.first { it is com.health.bloodsugar.ui.sleep.alarm.AlarmSoundSelectDialog } as com.health.bloodsugar.ui.sleep.alarm.AlarmSoundSelectDialog
        println("SOUNDS " + AppDriver.texts(set))
        val pad = set.supportFragmentManager.fragments.first { it is com.health.bloodsugar.ui.dialog.PermissionAlarmDialog } as androidx.fragment.app.DialogFragment
        pad.requireView().findViewById<View>(R.id.tvOpen)!!.performClick(); AppDriver.idle(300)
        val req = shadowOf(set).nextStartedActivityForResult
        println("REQ ${req?.intent}")
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true)
        shadowOf(set).receiveResult(req.intent, android.app.Activity.RESULT_OK, null); AppDriver.idle(500)
        val am = SleepSteps.app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        println("ALARMS ${shadowOf(am).scheduledAlarms.map { "${it.triggerAtTime} ${it.operation}" }} sleepOn=${CacheControl.sleepAlarmOn} week=${CacheControl.sleepSleepAlarmWeek} finishing=${set.isFinishing}")
    }
}
