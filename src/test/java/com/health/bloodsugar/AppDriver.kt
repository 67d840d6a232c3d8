/*
 * Drives the app under Robolectric for the tests. It starts activities through Robolectric and
 * clears the app's static activity lists once per new Application. It advances the main looper in
 * 100 ms steps with short real sleeps so background work keeps pace. follow chains the intents the
 * app starts until it settles, and tap and tapShown click and then follow. shown asserts that a
 * view is visible and carries content, while texts and screenshot capture the screen.
 */
package com.health.bloodsugar

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.InPushControl
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.io.File
import java.time.Duration

/** Runs the app in Robolectric as a user would: from the launcher, through the activities it starts. */
object AppDriver {

    /** The backend stand-in, started once for the JVM on the URL that StubServerPlugin gave NetApi and NewsApi. */
    fun startServer() {
        StubServer.start()
    }

    /** Today's weather pushes count as shown, so a push round reaches the reminders at any hour (the weather ploys come first in their day part). */
    fun weatherPushedToday() {
        // getValue throws when no impl is registered for the notify id.
        InPushControl.impls.getValue(PushType.SLEEP_WEATHER_FORTUNE.notifyId).recordPush(3, System.currentTimeMillis())
        InPushControl.impls.getValue(PushType.SLEEP_WEATHER_QUOTE.notifyId).recordPush(4, System.currentTimeMillis())
    }

    /** Starts the manifest's launcher activity. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    private var lastApp: Any? = null

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        // Each test has a new Application; the app's activity registry outlives it and is emptied here.
        if (lastApp !== RuntimeEnvironment.getApplication()) {
            lastApp = RuntimeEnvironment.getApplication()
            CtxActivityManger.startedActivities.clear()
            // resumedActivities is not public, so the next statement clears it by reflection;
            // renaming that field makes getDeclaredField throw.
            CtxActivityManger.aliveActivities.clear()
            (CtxActivityManger.javaClass.getDeclaredField("resumedActivities").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        }
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup runs create, start, postCreate and resume, then makes the activity visible.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Lets [ms] of app time pass on the main looper, and background threads catch up. */
    fun idle(ms: Long = 500) {
        var left = ms
        while (left > 0) {
            // App time moves at most 100 ms per step, and the 20 ms real sleep gives other threads
            // a chance to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(100, left)))
            Thread.sleep(20)
            // ms = 250 gives steps of 100, 100 and 50, then the final idle; ms = 0 gives only the
            // final idle.
            left -= 100
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets app time pass until [done] holds, for at most about [ms] of real time (background work runs in real time); tells whether it holds. */
    fun waitFor(ms: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        // Checked before any idling, so a condition that already holds returns at once.
        var held = done()
        while (!held && System.currentTimeMillis() < end) {
            // Each round moves app time by 100 ms but takes only about 20 ms of real time plus the
            // checks, so app time runs well ahead of the real-time bound.
            idle(100)
            held = done()
        }
        return held
    }

    /** Follows the activities that [from] starts, one after another, until none is started within [ms]. */
    fun follow(from: Activity, ms: Long = 5000): Activity {
        var current = from
        repeat(20) {
            idle(ms)
            // nextStartedActivity consumes the recorded intent, so each started activity is
            // followed only once; null ends the chain.
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return current
            // Every hop waits ms of app time first, so a chain of n activities costs n + 1 waits.
            current = start(next)
            if (System.getProperty("driver.trace") != null) println("-> ${current.javaClass.name}")
        }
        error("Activities keep starting: now ${current.javaClass.name}")
    }

    /** Taps the view with [id] in [activity] and follows what that starts. */
    fun tap(activity: Activity, id: Int, ms: Long = 2000): Activity {
        // findViewById!! throws when the id is not in the layout; performClick runs the listener
        // at once, without any visibility check.
        activity.findViewById<View>(id)!!.performClick()
        return follow(activity, ms)
    }

    /** [view] as a user finds it (scrolled to if need be): on the screen, with a size, and with a word or an image on it. */
    fun shown(view: View): View {
        val rect = Rect()
        // A view that is off the screen is first scrolled into view with immediate set, and the
        // looper runs briefly so the scroll settles.
        if (!view.getGlobalVisibleRect(rect)) {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            idle(100)
        }
        // Views without an id (NO_ID is -1) are named by their class in the messages.
        val name = if (view.id > 0) view.resources.getResourceEntryName(view.id) else view.javaClass.simpleName
        org.junit.Assert.assertTrue("$name is not on the screen", view.isShown && view.getGlobalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0)
        // The TextView case comes before ViewGroup, so a Button counts by its text; a group counts
        // when any shown descendant does.
        fun marked(v: View): Boolean = v.isShown && v.width > 0 && v.height > 0 && when (v) {
            is TextView -> v.text.isNotBlank()
            is ImageView -> v.drawable != null
            is ViewGroup -> (0 until v.childCount).any { marked(v.getChildAt(it)) }
            else -> false
        }
        org.junit.Assert.assertTrue("$name has no word or image", marked(view))
        return view
    }

    /** Taps the view with [id] in [activity] as a user can ([shown]) and follows what that starts. */
    fun tapShown(activity: Activity, id: Int, ms: Long = 2000): Activity {
        shown(activity.findViewById(id)!!).performClick()
        return follow(activity, ms)
    }

    /** The texts of the visible text views, top to bottom. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(view: View) {
            // An invisible or gone view hides its whole subtree, but views of zero size are still
            // read.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Draws what [activity] shows into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // Bitmap.createBitmap throws on a zero width or height, so a root that has no layout still
        // yields a 1 by 1 image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
