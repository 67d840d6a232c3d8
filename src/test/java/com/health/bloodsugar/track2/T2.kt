/*
 * Shared helpers for the track2 Robolectric tests. They find shown dialogs, type and tap by view
 * id, follow a tap to the screen it starts, answer permission requests, and leave or close
 * screens. Three of them use reflection on private fields: CtxActivityManger's resumedActivities,
 * FileProvider's sCache and ShadowActivity's controller. They reset state that outlives one test's
 * application in the same JVM. Tests call freshFileProvider before any share and closeAll in
 * @After, so each test's screens and file roots are its own.
 */
package com.health.bloodsugar.track2

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.health.bloodsugar.AppDriver

/** The shown dialog of type [T] in [activity] (or its fragments). */
inline fun <reified T : DialogFragment> dialog(activity: Activity): T {
    AppDriver.idle(100)
    val fm = (activity as FragmentActivity).supportFragmentManager
    // This searches the activity's fragments and their child fragments. last() takes the most
    // recently added match and throws when none is shown.
    return (fm.fragments + fm.fragments.flatMap { it.childFragmentManager.fragments }).filterIsInstance<T>().last()
}

fun View.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)
/**
 * Each tap idles 100 ms so that work posted by the click runs before the next step.
 */
fun View.tap(id: Int) { AppDriver.shown(findViewById<View>(id)!!).performClick(); AppDriver.idle(100) }

/** Taps the row that shows [text] in [activity] and follows what that starts. */
fun tapText(activity: Activity, text: String): Activity {
    // A depth-first walk returns the first TextView whose whole text equals text.
    fun find(v: View): View? = if (v is android.widget.TextView && v.text.toString() == text) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    var v = find(activity.window.decorView)!!
    // It climbs to the nearest ancestor that has a click listener, so tapping a label inside a row
    // clicks the row.
    while (!v.hasOnClickListeners()) v = v.parent as View
    v.performClick()
    return AppDriver.follow(activity, 1000)
}

/** Taps [id] in [activity] as a user can and starts the app screen it opens, passing over system requests (permissions). */
fun open(activity: Activity, id: Int): Activity {
    AppDriver.shown(activity.findViewById<View>(id)!!).performClick()
    AppDriver.idle(300)
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    while (true) {
        // Started intents for other packages, such as permission screens, are discarded until one
        // for the app's own package appears. That one is started and returned.
        val next = org.robolectric.Shadows.shadowOf(app).nextStartedActivity!!
        if (next.component?.packageName == app.packageName) return AppDriver.start(next).also { AppDriver.idle(300) }
    }
}

/** Answers the last runtime permission request of [activity] as the user would: allow or deny. */
fun answerPermission(activity: Activity, allow: Boolean) {
    val shadow = org.robolectric.Shadows.shadowOf(activity)
    val req = shadow.lastRequestedPermission!!
    // The permissions are granted in the shadow before the callback, so later permission checks
    // agree with the result delivered.
    if (allow) shadow.grantPermissions(*req.requestedPermissions)
    // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED, one per requested permission.
    val results = IntArray(req.requestedPermissions.size) { if (allow) 0 else -1 }
    activity.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results)
    AppDriver.idle(300)
}

/** The user leaves the app (Home): every open screen is paused and stopped; screens of earlier tests' apps are dropped. */
fun home() {
    val registry = com.health.bloodsugar.lifecycle.CtxActivityManger
    // A copy of the registry is iterated, and each screen's failure is ignored so the rest are
    // still left.
    registry.aliveActivities.toList().forEach { runCatching { leave(it) } }
    // resumedActivities is private, so it is reached by reflection. Entries whose application is
    // not this test's app, compared by identity, are removed.
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    (registry.javaClass.getDeclaredField("resumedActivities").apply { isAccessible = true }.get(null) as MutableList<Activity>)
        .removeAll { it.application !== app }
    AppDriver.idle(100)
}

/** Runs the pause and stop that a finished [activity] gets on a device (where screens save their input). */
fun leave(activity: Activity) {
    val instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
    // Pause runs before stop, in the order a device uses.
    instrumentation.callActivityOnPause(activity)
    instrumentation.callActivityOnStop(activity)
}

/** FileProvider keeps the folders of the JVM's first app; each test's app has its own, so they are looked up again. */
fun freshFileProvider() = (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
    .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

/** The controller that runs [activity] (each screen is started on one), or null. */
fun controllerOf(activity: Activity) = org.robolectric.shadows.ShadowActivity::class.java.getDeclaredField("controller")
    .apply { isAccessible = true }.get(org.robolectric.Shadows.shadowOf(activity)) as? org.robolectric.android.controller.ActivityController<*>

/** Closes every screen of this test (pause, stop, destroy), so that none observes later tests' events or counts as shown. */
fun closeAll() {
    // Each live screen's controller is used to pause, stop and destroy it in that order. Each step
    // is wrapped on its own so a screen already past one state still gets the later ones. Screens
    // without a controller are skipped.
    com.health.bloodsugar.lifecycle.CtxActivityManger.aliveActivities.toList().forEach { activity ->
        controllerOf(activity)?.let { c ->
            runCatching { c.pause() }; runCatching { c.stop() }; runCatching { c.destroy() }
        }
    }
}
