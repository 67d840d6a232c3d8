/*
 * Shared steps of the track1 tests, built on AppDriver. main() empties the record tables, clears
 * the app's activity lists and starts MainActivity on a controller, which back() cycles when a
 * test returns home. The other steps type into fields, tap rows, texts and dialog buttons, run DAO
 * calls blocking, and delete a reading through its edit screen. Each step idles the main looper
 * afterwards, so started screens and dialogs exist before the next step looks for them.
 */
package com.health.bloodsugar.track1

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.ui.dialog.CommonTipsDialog
import com.health.bloodsugar.ui.main.MainActivity
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** Shared steps of the track1 tests: the main screen with empty record tables, typing, dialogs. */
object Track1 {
    val app get() = RuntimeEnvironment.getApplication()

    /** The main screen on a controller, so that it can be brought back after another screen closes. */
    fun main(): ActivityController<MainActivity> {
        AppDriver.startServer()
        // The tables are emptied before the screen starts, so it loads from empty tables.
        clear()
        // These lists are held on an object and would otherwise still hold activities from earlier
        // tests.
        CtxActivityManger.startedActivities.clear()
        CtxActivityManger.aliveActivities.clear()
        // setup() runs create, start and resume. The idle lets the screen's loading work finish.
        return Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().also { AppDriver.idle(1000) }
    }

    /** Empties the record tables that these tests fill (the database outlives each test). */
    fun clear() = thread {
        SQLDatabase.getDatabase().openHelper.writableDatabase.run {
            for (t in listOf("BloodGlucoseEntity", "PressureEntity", "HeartRateEntity")) execSQL("DELETE FROM $t")
        }
    }.join()

    /** The main screen shown again once the screens started over it are gone. */
    fun back(main: ActivityController<MainActivity>): MainActivity {
        // pause, stop, restart, start, resume is the path of a screen brought back to the front,
        // so its start and resume work runs again.
        main.pause().stop().restart().start().resume()
        AppDriver.idle(1000)
        return main.get()
    }

    /** Starts [screen] by itself and lets it load. */
    fun open(screen: Class<out Activity>): Activity = AppDriver.start(Intent(app, screen)).also { AppDriver.idle(500) }

    /** Taps the first row of the list [id] and follows what that starts. */
    fun tapRow(activity: Activity, id: Int): Activity {
        // getChildAt(0) is the first laid-out child, which is the top row while the list is
        // unscrolled.
        activity.findViewById<androidx.recyclerview.widget.RecyclerView>(id)!!.getChildAt(0).performClick()
        return AppDriver.follow(activity, 1000)
    }

    /**
     * runBlocking lets tests call the suspend DAOs, with the database as receiver.
     */
    fun <T> db(block: suspend SQLDatabase.() -> T): T = runBlocking { SQLDatabase.getDatabase().block() }

    /** Types [text] into the edit field [id] (or the edit field inside it) and lets it settle. */
    fun type(activity: Activity, id: Int, text: String) {
        val view = activity.findViewById<View>(id)!!
        // For a composite such as a number wheel, the first direct EditText child is used. A view
        // that is neither makes the cast or first() throw.
        val edit = view as? EditText ?: (0 until (view as ViewGroup).childCount).map { view.getChildAt(it) }.filterIsInstance<EditText>().first()
        // Focus is taken before the text is set and cleared after, so any focus-change handling of
        // the field runs as when a user types and leaves.
        edit.requestFocus()
        edit.setText(text)
        edit.clearFocus()
        AppDriver.idle(600)
    }

    /** Taps the first shown view whose text is [text]. */
    fun tapText(activity: Activity, text: String, ms: Long = 1000): Activity {
        // Depth-first search that skips any view that is not VISIBLE, along with its children. The
        // first TextView with exactly that text wins.
        fun find(v: View): View? = if (v.visibility != View.VISIBLE) null else if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The !! fails when no shown view carries the text.
        find(activity.window.decorView)!!.performClick()
        return AppDriver.follow(activity, ms)
    }

    /** Taps [id] in the dialog [dialog] as a user can ([AppDriver.shown]) and lets what it starts run. */
    fun tap(dialog: DialogFragment, id: Int) {
        AppDriver.shown(dialog.requireView().findViewById<View>(id)!!).performClick()
        AppDriver.idle(500)
    }

    /** Opens the first reading of [history] in its add screen [A], deletes it and confirms; the screen closes. */
    inline fun <reified A : Activity> deleteFirst(history: Activity) {
        // Uses the pressure history's list id, which the glucose history shares.
        val edit = tapRow(history, R.id.rv_pressure_history)
        assertTrue(edit is A)
        AppDriver.tapShown(edit, R.id.tv_del)
        tap(dialog<CommonTipsDialog>(edit), R.id.tv_get)
        // Confirming the delete has to close the edit screen.
        assertTrue(edit.isFinishing)
    }

    /**
     * Idles first so a dialog that was just shown has been added. last() takes the newest of that
     * type, unlike SleepSteps.dialog, which takes the first.
     */
    inline fun <reified D : DialogFragment> dialog(activity: Activity): D {
        AppDriver.idle(300)
        return (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<D>().last()
    }
}
