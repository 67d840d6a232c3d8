package com.health.bloodsugar.sleep

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepClassifyEventEntity
import com.health.bloodsugar.dp.table.SleepEntity
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class ExploreTest {
    fun dump(v: View, depth: String = "") {
        if (v.visibility != View.VISIBLE) return
        val name = if (v.id > 0) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "?" } else ""
        if (v is TextView && v.text.isNotBlank()) println("$depth$name: ${v.text}")
        else if (name.isNotEmpty() && name.contains("vip", true)) println("$depth[$name ${v.javaClass.simpleName}]")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$depth ")
    }
    @Test
    fun explore() {
        shadowOf(SleepSteps.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val dao = SQLDatabase.getDatabase().sleepDao
        val end = System.currentTimeMillis() - 3600_000L
        val start = end - 8 * 3600_000L
        runBlocking {
            val id = dao.insetSleepEntityWithLimit(SleepEntity(startTime = start, endTime = end, isEmptyEvent = false)).first()
            dao.insertOrUpdateSleepClassifyEvent(*(0 until 48).map { SleepClassifyEventEntity(sleepId = id, timestamp = start + it * 600_000L, confidence = if (it in 3..44) 80 else 10, motion = 1, light = 1) }.toTypedArray())
        }
        val hub = SleepSteps.hub()
        hub.findViewById<View>(R.id.fl_report)!!.performClick()
        val rep = AppDriver.follow(hub, 2000)
        val vp = rep.findViewById<ViewPager2>(R.id.vp)!!
        println("=== DAY"); dump((vp.getChildAt(0) as ViewGroup).getChildAt(0))
        vp.currentItem = 1; AppDriver.idle(1500)
        vp.currentItem = 2; AppDriver.idle(1500)
        println("=== MONTH"); dump((vp.getChildAt(0) as ViewGroup).getChildAt(2))
        val push = AppDriver.start(android.content.Intent(SleepSteps.app, com.health.bloodsugar.ui.sleep.alarm.SleepReportPushActivity::class.java))
        AppDriver.idle(2000)
        println("=== PUSH"); dump(push.window.decorView)
    }
}
