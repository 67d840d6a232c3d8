package com.health.bloodsugar.sleep

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.ui.dialog.SleepContinueDialog
import com.health.bloodsugar.ui.sleep.monitor.dialog.SleepPermissionGuideDialog
import com.health.bloodsugar.ui.sleep.monitor.sleeprecord.SleepTagBottomDialog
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
        SleepSteps.fresh()
        val hub = SleepSteps.hub()
        SleepSteps.hubRow(hub, 0).findViewById<View>(R.id.tv_sleep)!!.performClick(); AppDriver.idle(300)
        SleepSteps.tapIn<SleepContinueDialog>(hub, R.id.tvContinue)
        SleepSteps.tapIn<SleepPermissionGuideDialog>(hub, R.id.tv_next)
        SleepSteps.answer(hub, false)
        val guide = SleepSteps.next()
        println("=== GUIDE ${guide.javaClass.simpleName}"); dump(guide.window.decorView)
        SleepSteps.tapOn(guide, R.id.shimmer_open)
        println("SETTINGS " + shadowOf(SleepSteps.app).nextStartedActivity)
        shadowOf(SleepSteps.app).grantPermissions(android.Manifest.permission.ACTIVITY_RECOGNITION)
        SleepSteps.comeBack(guide)
        val mon = SleepSteps.next()
        println("=== MON ${mon.javaClass.simpleName} ${guide.isFinishing}")
        SleepSteps.tapOn(mon, R.id.btn_start)
        SleepSteps.answer(mon, false)
        val tv = mon.findViewById<TextView>(R.id.tvAudioPermission)!!
        println("AUDIO ${tv.visibility} ${tv.text}")
        (tv.text as android.text.Spanned).getSpans(0, tv.text.length, android.text.style.ClickableSpan::class.java).first().onClick(tv)
        val prs = SleepSteps.next()
        println("=== PRS ${prs.javaClass.simpleName}"); dump(prs.window.decorView)
        SleepSteps.tapOn(prs, R.id.tvOpen)
        SleepSteps.answer(prs, true)
        println("PRS fin ${prs.isFinishing} svc=${shadowOf(SleepSteps.app).nextStartedService}")
        SleepSteps.tapOn(mon, R.id.iv_menu)
        val dlg = SleepSteps.dialog<SleepTagBottomDialog>(mon)
        println("=== TAGS"); dump(dlg.requireView())
        SleepSteps.tapOn(mon, R.id.iv_mode)
        val bg = SleepSteps.next(3000)
        println("=== BG ${bg.javaClass.simpleName}"); dump(bg.window.decorView)
        AppDriver.idle(4000); println("BG2 " + AppDriver.texts(bg)); 
        SleepSteps.tapOn(bg, R.id.llyUse); AppDriver.idle(1000)
        println("BG fin ${bg.isFinishing} tag=${com.health.bloodsugar.cache.CacheControl.pendingTag}")
        dump(mon.window.decorView)
    }
}
