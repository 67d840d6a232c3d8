/*
 * Watches activity lifecycle callbacks to decide when the app enters or leaves the foreground.
 * Each create, start, stop and destroy is forwarded to trackActivityEvent with the codes 1, 2, 3
 * and 4. Starting a non-ignored activity while in the background submits a session start task and
 * notifies scene listeners. The last stop while paused submits a session end task, notifies the
 * listeners and queues ApiTaskRunnable type 0. The shared INSTANCE keeps the start count and the
 * pause and foreground flags between callbacks.
 */
package com.sensorsdata.analysis.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.sensorsdata.analysis.android.sdk.listener.SceneListener;
import com.sensorsdata.analysis.android.sdk.utils.ServerTime;

import java.util.ArrayList;

public final class SceneLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public static final SceneLifecycleCallbacks INSTANCE = new SceneLifecycleCallbacks();
    /**
     * Entries are cast to SceneListener during notification, so any other type stops the
     * notification loop.
     */
    public final ArrayList listeners = new ArrayList<>(1);
    /**
     * Started minus stopped activities, kept at zero or above.
     */
    public int activityStartCount = 0;
    /**
     * Reflects only the latest pause or resume, not a count; it starts true.
     */
    public boolean isPaused = true;
    public boolean isInForeground = false;

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        // Counted before the ignore check, so a started ignored activity still keeps the count
        // above zero.
        activityStartCount++;
        SensorsDataAPI.instance.trackActivityEvent(activity, 2);
        String activityName = null;
        try {
            activityName = activity.getClass().getName();
        } catch (Throwable ignored) {
        }
        if (!SAConfigOptions.instance.ignoredActivities.contains(activityName)) {
            // Only the move from background to foreground acts; further starts while already in
            // the foreground do nothing here.
            boolean isForeground = !isInForeground;
            isInForeground = true;
            if (isForeground) {
                // All three clocks are read here, before submitting, so the task records when the
                // switch happened rather than when the pool runs it.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long currentTimeMillis = System.currentTimeMillis();
                long timeStamp = ServerTime.getTime();
                ExecutorHolder.submit(new SessionTimeTask(currentTimeMillis, elapsedRealtime, timeStamp, 0));
                notifySceneListeners(activity, true);
            }
        }
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
        activityStartCount--;
        // Stops without matching starts would push the count negative; clamping lets the next
        // start count from zero.
        if (activityStartCount < 0) {
            activityStartCount = 0;
        }
        SensorsDataAPI.instance.trackActivityEvent(activity, 3);
        // Leaving needs all three: no started activity, a prior foreground state, and no resumed
        // activity.
        if (activityStartCount == 0 && isInForeground && isPaused) {
            isInForeground = false;

            long elapsedRealtime = SystemClock.elapsedRealtime();
            long currentTimeMillis = System.currentTimeMillis();
            long timeStamp = ServerTime.getTime();
            ExecutorHolder.submit(new SessionTimeTask(currentTimeMillis, elapsedRealtime, timeStamp, 1));

            notifySceneListeners(activity, false);
            // Each move to the background also queues type 0, the register-and-flush job.
            ExecutorHolder.submit(new ApiTaskRunnable(SensorsDataAPI.instance, 0));
        }
    }

    public final void notifySceneListeners(Activity activity, boolean inForeground) {
        for (int i = 0; i < this.listeners.size(); i++) {
            try {
                // A listener that throws is skipped; only a failure outside the call, such as an
                // entry of the wrong type, stops the loop.
                SceneListener sceneListener = (SceneListener) this.listeners.get(i);

                try {
                    if (inForeground) {
                        sceneListener.onEnterForeground();
                    } else {
                        sceneListener.onEnterBackground();
                    }
                } catch (Throwable ignored) {
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                break;
            }
        }

    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        SensorsDataAPI.instance.trackActivityEvent(activity, 1);
    }


    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        SensorsDataAPI.instance.trackActivityEvent(activity, 4);
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
        isPaused = true;
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        isPaused = false;
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
