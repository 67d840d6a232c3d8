/*
 * Tracks the app's activities in parallel lists and reports when the app enters or leaves the
 * foreground. The lifecycle callbacks feed it: `addActivity` moves an activity to the tail of the
 * resumed and started lists, and `removeActivity` drops it again. Each of these two calls checks
 * `isForeground(true)` before and after it changes the lists. Only a change from one state to the
 * other notifies `foregroundListeners`. The tail of `resumedActivities` is the most recent
 * activity, which `topActivity` returns when `currentActivity` is not set.
 */
package com.health.bloodsugar.lifecycle

import android.annotation.SuppressLint
import android.app.Activity
import com.health.bloodsugar.utils.logDebug
import java.util.LinkedList

@SuppressLint("StaticFieldLeak")
object CtxActivityManger {

    private val resumedActivities: MutableList<Activity> = LinkedList()
    val startedActivities: MutableList<Activity> = LinkedList()
    private val stoppedActivityNames: MutableList<String> = LinkedList()
    /**
     * Renamed so the generated getter does not clash in JVM signature with the explicit
     * `getAliveActivities()` below.
     */
    @get:JvmName("aliveActivitiesValue")
    val aliveActivities = ArrayList<Activity>()
    private val ignoredActivityNames: MutableList<String> = LinkedList()
    private val foregroundListeners = ArrayList<ActivityCallback>()

    /**
     * Renamed so the generated setter does not clash with the explicit `setCurrentActivity()`
     * below.
     */
    @set:JvmName("currentActivityValue")
    var currentActivity: Activity? = null
    /**
     * Set to the current time on each add and reset to 0 when the app leaves the foreground.
     */
    var lastActiveTimeMillis = 0L//最后一次处于活跃状态时间.

    /**
     * Renamed to avoid the same clash with the explicit `getTopActivity()`.
     */
    @get:JvmName("topActivityValue")
    val topActivity: Activity?
        get() {
            if (currentActivity != null) {
                return currentActivity
            }

            // With no `currentActivity` and resumed list [A, B], this yields B; with an empty list
            // it yields null.
            return if (resumedActivities.isEmpty()) currentActivity else resumedActivities[resumedActivities.size - 1]
        }

    fun getTopActivity() = topActivity
    fun topActivity() = topActivity
    fun getAliveActivities() = aliveActivities
    fun setCurrentActivity(activity: Activity?) {
        currentActivity = activity
    }
    fun getInstance() = this
    fun isAppForeground() = isForeground(true)

    /** Finishes every activity still alive. */
    fun clearActivities() {
        // Iterates a copy, so `aliveActivities` can change while activities are finishing.
        ArrayList(aliveActivities).forEach { it.finish() }
    }

    fun finishActivity(clazz: Class<*>) {
        // Only an exact class match counts, not a subclass, and only the first match is finished.
        for (activity in startedActivities) {
            if (activity.javaClass == clazz) {
                startedActivities.remove(activity)
                activity.finish()
                // Leaving the loop right after `remove` means the changed list is never iterated
                // again.
                break
            }
        }
    }

    /**
     * Compares fully qualified class names over a copy of the started list.
     */
    fun containsActivity(act: String): Boolean = LinkedList(startedActivities).firstOrNull {
        it.javaClass.name == act
    } != null

    /**
     * Whether the application is in the foreground,
     * the ignore indicates whether to ignore the activities named in ignoredActivityNames
     * @result returns true if the app is in the foreground,otherwise false.
     */
    fun isForeground(ignore: Boolean): Boolean {
        var temps: MutableList<Activity> = resumedActivities
        logDebug("isForeground ${resumedActivities.size}")
        // When ignoring, activities whose class name appears in `ignoredActivityNames` do not
        // count as foreground.
        if (ignore) {
            temps = ArrayList<Activity>()
            for (activity in resumedActivities) {
                if (ignoredActivityNames.indexOf(activity.javaClass.name) == -1) {
                    temps.add(activity)
                }
            }
        }
        return !(temps.isEmpty())
    }

    fun isAppForeground(manger: CtxActivityManger) =
        isForeground(true)


    fun removeActivity(activity: Activity, started: Boolean) {
        // The state is taken before the lists change, so a change from foreground to background
        // can be detected.
        val preIsForeground = isForeground(true)
        resumedActivities.remove(activity)
        if (started) {
            startedActivities.remove(activity)
        }
        // Appended on every call, so the same name can appear many times.
        stoppedActivityNames.add(activity.javaClass.name)
        if (preIsForeground && !isForeground(true)) {
            lastActiveTimeMillis = 0L
            for (foregroundListener in foregroundListeners)
                foregroundListener.onForegroundChanged(activity, false)
        }
    }


    /**
     * Adds an activity to the [.resumedActivities] list and the [.startedActivities] list.
     */
    fun addActivity(activity: Activity) {
        lastActiveTimeMillis = System.currentTimeMillis()
        val preIsForeground = isForeground(true)
        // Moves an activity that is already present to the tail, so the last element is the most
        // recent; for example, [A, B] plus A becomes [B, A].
        if (resumedActivities.contains(activity)) {
            if (resumedActivities[resumedActivities.size - 1] != activity) {
                resumedActivities.remove(activity)
                resumedActivities.add(activity)
            }
        } else {
            resumedActivities.add(activity)
        }
        if (startedActivities.contains(activity)) {
            if (startedActivities[startedActivities.size - 1] != activity) {
                startedActivities.remove(activity)
                startedActivities.add(activity)
            }
        } else {
            startedActivities.add(activity)
        }
        // Listeners hear `true` only on a change from background to foreground, not on every
        // resume.
        if (!preIsForeground && isForeground(true)) {
            for (foregroundListener in foregroundListeners) {
                foregroundListener.onForegroundChanged(activity, true)
            }
        }
        logDebug("isForeground== ${resumedActivities.size}")
    }
}
