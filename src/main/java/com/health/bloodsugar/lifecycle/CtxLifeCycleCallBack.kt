/*
 * Forwards each activity lifecycle event into `CtxActivityManger`, which keeps its lists and
 * foreground state current. Create adds the activity to `aliveActivities`. Start and resume both
 * call `addActivity`, which removes duplicates, so calling it twice is harmless. Stop removes the
 * activity only from the resumed list, and destroy also removes it from the alive and started
 * lists.
 */
package com.health.bloodsugar.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.health.bloodsugar.business.meditation.ui.AppHelper

class CtxLifeCycleCallBack : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppHelper.logDebugMessage("onActivityCreated : ", activity.localClassName)
        CtxActivityManger.aliveActivities.add(activity)
        CtxActivityManger.lastActiveTimeMillis = System.currentTimeMillis()
    }

    override fun onActivityStarted(activity: Activity) {
        AppHelper.logDebugMessage("onActivityStarted : ", activity.localClassName)
        val currentTimeStamp = System.currentTimeMillis()
        CtxActivityManger.lastActiveTimeMillis = currentTimeStamp
        // Any exception from `addActivity` is swallowed, so the lifecycle dispatch goes on.
        try {
            CtxActivityManger.addActivity(activity)
        } catch (e: Exception) {
        }
    }

    override fun onActivityResumed(activity: Activity) {
        AppHelper.logDebugMessage("onActivityResumed : ", activity.localClassName)
        try {
            CtxActivityManger.addActivity(activity)
        } catch (e: Exception) {
        }
    }

    /**
     * Pause changes no state, so the activity stays in the resumed list until it is stopped.
     */
    override fun onActivityPaused(activity: Activity) {
        AppHelper.logDebugMessage("onActivityPaused : ", activity.localClassName)
    }

    override fun onActivityStopped(activity: Activity) {
        AppHelper.logDebugMessage("onActivityStopped : ", activity.localClassName)
        // `false` keeps the activity in `startedActivities`, so it stays there until it is
        // destroyed.
        CtxActivityManger.removeActivity(activity, false)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        AppHelper.logDebugMessage("onActivityDestroyed : ", activity.localClassName)
        try {
            CtxActivityManger.aliveActivities.remove(activity)
            CtxActivityManger.removeActivity(activity, true)
        } catch (e: Exception) {
        }
    }
}
