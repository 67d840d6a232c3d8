package com.health.bloodsugar.lifecycle

import android.app.Activity

/**
 * Fired only when the app crosses between foreground and background, not on every activity change.
 */
interface ActivityCallback {
    /**
     * Listener to the foreground status of an activity.
     * @param activity  source activity.
     * @param foreground true if it enters the foreground
     *                   otherwise enter the background.
     */
    fun onForegroundChanged(activity: Activity, foreground: Boolean)
}
