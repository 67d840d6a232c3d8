/*
 * Drives the main screen of a returning user in Robolectric for the Me-area tests, keeping the
 * same steps in one place for every test. main() first calls closeAll(), which tears down
 * activities left from earlier tests, then fixes English, logs in when no user id is stored, and
 * builds MainActivity. meTab() must run before tapRow() or hint(), because the Me rows only exist
 * as laid-out children once that tab is shown. The dialog, texts, uploads and click helpers then
 * read what the taps produced.
 */
package com.health.bloodsugar.me

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.network.UserControl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.main.me.MeBaseFragment
import com.healthapplines.healthsense.bloodsugarhub.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import stubs.server.StubServer
import java.net.URL
import com.health.bloodsugar.lifecycle.CtxActivityManger

/** Steps shared by the Me-area tests: the main screen of a returning user, its Me tab, rows and dialogs. */
object MeKit {
    /**
     * This getter reads the application again on each access, so it always returns the current
     * test's application.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /** Screens that earlier tests in this JVM left open close, as when the user leaves the app. */
    fun closeAll() {
        // ShadowActivity keeps its ActivityController in a private field, so it is read by
        // reflection; this lets closeAll drive the lifecycle of activities that other tests built.
        val field = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
        // resumedActivities is read by reflection as well. The three lists overlap, so distinct()
        // makes each activity pause, stop and destroy once. Each step sits in runCatching, so a
        // screen that is already stopped cannot abort the loop.
        @Suppress("UNCHECKED_CAST")
        val resumed = CtxActivityManger::class.java.getDeclaredField("resumedActivities").apply { isAccessible = true }.get(null) as List<Activity>
        (CtxActivityManger.aliveActivities + CtxActivityManger.startedActivities + resumed).distinct().forEach { activity ->
            (field.get(shadowOf(activity)) as? ActivityController<*>)?.let { c ->
                runCatching { c.pause() }; runCatching { c.stop() }; runCatching { c.destroy() }
            }
        }
    }

    /** MainActivity as a returning user opens it (the only screen open); the controller lets a test pause and resume it. */
    fun main(): ActivityController<MainActivity> {
        // Runs first, so the activity lists hold only the MainActivity built below.
        closeAll()
        // English is set before the activity is built, so the English strings compared in the
        // tests are the ones shown.
        CacheControl.selectedLanguage = "en"
        // A returning user has the backend session of an earlier start (and its per-user database).
        if (UserControl.getUserId() == -1L) runBlocking(Dispatchers.IO) { UserControl.login() }
        // setup() takes the activity through create, start, post-create, resume and visible.
        val c = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        // Gives the start-up work time to finish before a test looks at the screen.
        AppDriver.idle(1500)
        return c
    }

    /**
     * The cast throws ClassCastException if the tab switch has not made the Me fragment active
     * within the wait.
     */
    fun meTab(main: MainActivity): MeBaseFragment {
        main.binding.bottomNav.selectedItemId = R.id.navigation_mine
        AppDriver.idle(300)
        return main.activeFragment as MeBaseFragment
    }

    /** Taps the Me row titled [name] and returns the activity it starts, if any (not yet created). */
    fun tapRow(main: Activity, name: Int): Intent? {
        // Searches rv_con and then rv_pol, but only among their current children, so a row that is
        // not laid out is not found. The result is null when the row opens a dialog instead of an
        // activity.
        val title = main.getString(name)
        for (list in listOf(R.id.rv_con, R.id.rv_pol)) {
            val rv = main.findViewById<RecyclerView>(list)!!
            for (i in 0 until rv.childCount) {
                val row = rv.getChildAt(i)!!
                if (row.findViewById<TextView>(R.id.tv_item)!!.text == title) {
                    row.performClick()
                    AppDriver.idle(300)
                    // nextStartedActivity removes the intent from the application's queue, so a
                    // later call will not return it again.
                    return shadowOf(app).nextStartedActivity
                }
            }
        }
        // Throws IllegalStateException when neither list has a row with that title.
        error("No row $title")
    }

    /**
     * Only rv_con is searched. first() throws NoSuchElementException when no row carries the
     * title.
     */
    fun hint(main: Activity, name: Int): String {
        val rv = main.findViewById<RecyclerView>(R.id.rv_con)!!
        val row = (0 until rv.childCount).map { rv.getChildAt(it)!! }
            .first { it.findViewById<TextView>(R.id.tv_item)!!.text == main.getString(name) }
        return row.findViewById<TextView>(R.id.tv_hint)!!.text.toString()
    }

    /**
     * reified lets filterIsInstance check the type at run time. Only the fragments directly in fm
     * are searched, not their child managers, and the result is null when no such dialog has been
     * added.
     */
    inline fun <reified T : DialogFragment> dialog(fm: FragmentManager): T? =
        fm.fragments.filterIsInstance<T>().firstOrNull()

    /**
     * Collects the texts depth first, in view order. A view that is not VISIBLE is skipped
     * together with its whole subtree, and so is a blank text.
     */
    fun texts(view: View?): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // A null view gives an empty list.
        view?.let { walk(it) }
        return out
    }

    /** What the backend stand-in has received (its URL from the setting: the server may run in another sandbox). */
    fun uploads(): String = URL(System.getProperty(StubServer.PROPERTY) + "stub/uploads").readText()

    /** Clicks the view with [id] inside [root] and lets the app react. */
    fun click(root: View?, id: Int, ms: Long = 300) {
        // Throws NullPointerException when root is null or holds no view with that id.
        root!!.findViewById<View>(id)!!.performClick()
        AppDriver.idle(ms)
    }
}
