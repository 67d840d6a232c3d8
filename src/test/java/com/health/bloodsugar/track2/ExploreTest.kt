package com.health.bloodsugar.track2

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class ExploreTest {
    @Test
    fun explore() {
        AppDriver.startServer()
        val app = RuntimeEnvironment.getApplication()
        val t0 = System.currentTimeMillis()
        val main = AppDriver.start(Intent(app, MainActivity::class.java))
        AppDriver.idle(1000)
        println("main in ${System.currentTimeMillis() - t0}")
        fun walk(v: View, d: Int) {
            val id = if (v.id > 0) try { app.resources.getResourceEntryName(v.id) } catch (e: Exception) { "?" } else ""
            println("  ".repeat(d) + v.javaClass.simpleName + " " + id + " " + (if (v.visibility == View.VISIBLE) "" else "GONE") + ((v as? android.widget.TextView)?.text ?: ""))
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), d + 1)
        }
        walk(main.window.decorView, 0)
    }
}
