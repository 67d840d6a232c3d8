package com.health.bloodsugar.sleep

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.ui.sleep.monitor.mood.VipTipDialog
import com.healthapplines.healthsense.bloodsugarhub.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        SleepSteps.freshDb()
        val hub = SleepSteps.hub()
        SleepSteps.hubRow(hub, 2).findViewById<View>(R.id.includeRecordMood)!!.performClick()
        val mood = SleepSteps.next(1500)
        SleepSteps.row(mood.findViewById<RecyclerView>(R.id.rvMood)!!, 1).findViewById<View>(R.id.llyEmoji)!!.performClick()
        SleepSteps.tapOn(mood, R.id.shimmer_open)
        val tag = SleepSteps.next(1500)
        println("=== TAG ${tag.javaClass.simpleName}"); dump(tag.window.decorView)
        SleepSteps.row(tag.findViewById<RecyclerView>(R.id.rvTag)!!, 0).findViewById<View>(R.id.tvTag)!!.performClick()
        tag.findViewById<EditText>(R.id.etContent)!!.setText("Slept well")
        SleepSteps.tapOn(tag, R.id.tvSave)
        SleepSteps.tapIn<VipTipDialog>(tag, R.id.shimmer_open)
        AppDriver.idle(2000)
        println("FIN ${tag.isFinishing} ${SleepSteps.uploads()}")
        println("DB " + kotlinx.coroutines.runBlocking { com.health.bloodsugar.dp.SQLDatabase.getDatabase().query("select * from RecordMoodEntity", null).let { c -> (0 until c.count).map { c.moveToPosition(it); (0 until c.columnCount).map { c.getColumnName(it) + "=" + c.getString(it) } } } })
        AppDriver.idle(1000)
        val row = SleepSteps.hubRow(hub, 2)
        println("=== ROW"); dump(row)
        row.findViewById<View>(R.id.ivGoSummary)!!.performClick()
        val sum = SleepSteps.next(1500)
        println("=== SUM ${sum.javaClass.simpleName}"); dump(sum.window.decorView)
    }
}
