/*
 * Shared helpers for the content tests: start the main screen against the server, find shown text
 * in a view tree, tap that text or a control in its row and follow the activity that starts, and
 * get past the rewarded ad's dialog. Every tap helper waits for its text first, since the app
 * fills screens asynchronously, then hands off to AppDriver.follow.
 */
package com.health.bloodsugar.content

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.ui.main.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The stub backend, then the main screen as a returning user sees it. */
fun startMain(): MainActivity {
    AppDriver.startServer()
    return AppDriver.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
}

/** Waits until [activity] shows [text] (the app may still be loading it). */
fun waitForText(activity: Activity, text: String) = AppDriver.waitFor { text in AppDriver.texts(activity) }

/** Follows the activity that background work in [activity] is about to start. */
fun followStarted(activity: Activity): Activity {
    // peek leaves the start in the queue, so follow can still take it.
    AppDriver.waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
    return AppDriver.follow(activity)
}

/** The first shown view of [root] (the activity's window by default) whose text is [text]. */
fun viewWithText(activity: Activity, text: String, root: View = activity.window.decorView): View? {
    // Checks each node's own visibility, so a hidden subtree is skipped without looking inside;
    // ancestors above root are not checked.
    if (root.visibility != View.VISIBLE) return null
    if (root is TextView && root.text.toString() == text) return root
    // Depth-first in child order, returning the first match.
    if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(activity, text, root.getChildAt(i))?.let { return it }
    return null
}

private fun waitForView(activity: Activity, text: String, root: View): View {
    AppDriver.waitFor { viewWithText(activity, text, root) != null }
    // Searches once more after the wait; if the text is gone, it fails and lists every text the
    // activity shows.
    return viewWithText(activity, text, root) ?: error("No \"$text\" in ${AppDriver.texts(activity)}")
}

/** Taps the shown text (or its nearest clickable parent) in [root] and follows what that starts. */
fun tapText(activity: Activity, text: String, ms: Long = 2000, root: View = activity.window.decorView): Activity {
    var view = waitForView(activity, text, root)
    // Climbs to the nearest clickable ancestor and raises an error when the climb runs out of View
    // parents.
    while (!view.isClickable) view = view.parent as? View ?: error("\"$text\" is not clickable")
    view.performClick()
    return AppDriver.follow(activity, ms)
}

/** Taps the view with [id] in the list row (or other parent) that shows [text], and follows what that starts. */
fun tapInRow(activity: Activity, text: String, id: Int, ms: Long = 2000): Activity {
    var row = waitForView(activity, text, activity.window.decorView)
    // Climbs until the ancestor's subtree contains id, so the innermost row around the text
    // supplies the control.
    while (row.findViewById<View>(id) == null) row = row.parent as? View ?: error("No view $id around \"$text\"")
    row.findViewById<View>(id)!!.performClick()
    return AppDriver.follow(activity, ms)
}

/** Watches the rewarded ad that [activity] shows (the ad SDK stand-in's placeholder screen) to its end and closes it. */
fun watchRewardedAd(activity: Activity) {
    // The ad's close button is labelled with the platform's OK string, read in the activity's
    // locale.
    val close = activity.getString(android.R.string.ok)
    // Only a latest dialog that is still showing counts, so one already dismissed is not searched.
    fun button() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { viewWithText(activity, close, it.window!!.decorView) }
    AppDriver.waitFor { button() != null }
    button()!!.performClick()
    // Runs the work that closing queued on the main looper before callers check the result.
    AppDriver.idle()
}
