package com.health.bloodsugar.sleep

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.health.bloodsugar.AppDriver
import com.healthapplines.healthsense.bloodsugarhub.R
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
        else if (name.isNotEmpty()) println("$depth[$name ${v.javaClass.simpleName}]")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$depth ")
    }
    @Test
    fun explore() {
        shadowOf(SleepSteps.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val id = SleepSteps.seedNight()
        SleepSteps.seedSnore(id)
        val hub = SleepSteps.hub()
        val rep = AppDriver.tap(hub, R.id.fl_report)
        val day = ((rep.findViewById<ViewPager2>(R.id.vp)!!).getChildAt(0) as ViewGroup).getChildAt(0)
        day.findViewById<View>(R.id.tvMore)!!.performClick()
        val snd = SleepSteps.next(1500)
        val rv = snd.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvRecord)!!
        val row = SleepSteps.row(rv, 0)
        row.findViewById<View>(R.id.ivPlay)!!.performClick(); AppDriver.idle(500)
        println("PLAYING " + com.health.bloodsugar.record.play.AudioPlayManager.getInstance().javaClass)
        fun pop(id: Int) { SleepSteps.row(rv, 0).findViewById<View>(R.id.ivMore)!!.performClick(); AppDriver.idle(300); shadowOf(SleepSteps.app).latestPopupWindow!!.contentView.findViewById<View>(id)!!.performClick(); AppDriver.idle(800) }
        pop(R.id.llyCollect)
        println("COLLECT " + kotlinx.coroutines.runBlocking { com.health.bloodsugar.dp.SQLDatabase.getDatabase().sleepSoundDao.querySleepSoundFileAll().map { it.isCollect } })
        pop(R.id.llyExport)
        println("EXPORT ${snd.supportFragmentManager.fragments}")
        snd.findViewById<View>(R.id.includeRightTop)!!.findViewById<View>(R.id.ivRecord)!!.performClick()
        val my = SleepSteps.next(1500)
        println("=== MY ${my.javaClass.simpleName}"); dump(my.window.decorView)
        pop(R.id.llyFeedback)
        val fb = SleepSteps.next(1500)
        println("=== FB ${fb.javaClass.simpleName}"); dump(fb.window.decorView)
        fb.findViewById<View>(R.id.tvSend)!!.performClick(); AppDriver.idle(3000)
        println("FB finishing ${fb.isFinishing} " + kotlinx.coroutines.runBlocking { com.health.bloodsugar.dp.SQLDatabase.getDatabase().sleepSoundDao.querySleepSoundFileAll().map { it.isUpload } })
    }
}
