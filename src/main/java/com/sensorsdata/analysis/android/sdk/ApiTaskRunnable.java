/*
 * Runs one of two SDK plugin jobs on an executor thread, chosen by the task type given at
 * construction. Type 0 builds a RegisterTask only while the SDK is enabled and not yet registered,
 * hands it to runPlugin and then schedules a flush. Any other type hands runPlugin a LaunchTask
 * while the SDK is enabled.
 */
package com.sensorsdata.analysis.android.sdk;

import com.sensorsdata.analysis.android.sdk.data.FlushManager;

public final class ApiTaskRunnable implements Runnable {
    public final int taskType;
    public final SensorsDataAPI api;

    public ApiTaskRunnable(SensorsDataAPI api, int type) {
        this.taskType = type;
        this.api = api;
    }

    @Override
    public final void run() {
        SensorsDataAPI api = this.api;
        switch (this.taskType) {
            case 0: {
                EventPropertyPlugin plugin;
                SensorsDataAPI _inPlugin = SensorsDataAPI.instance;

                boolean registered = RegisterTask.registered;
                // When the SDK is disabled or registration has already happened, runPlugin
                // receives null instead of a new RegisterTask.
                if (!SensorsDataAPI.isDisabled && !RegisterTask.isRegistered()) {
                    plugin = new RegisterTask();
                } else {
                    plugin = null;
                }
                api.runPlugin(plugin);
                // The flush is scheduled in both branches, even when no plugin was built.
                FlushManager.INSTANCE.scheduleFlush(5000, -201);
                return;
            }
            // Any type other than 0 lands here, and nothing runs while the SDK is disabled.
            default: {
                SensorsDataAPI _inPlugin = SensorsDataAPI.instance;

                if (!SensorsDataAPI.isDisabled) {
                    int flags = LaunchTask.DEFAULT_FLAGS;
                    api.runPlugin(!SensorsDataAPI.isDisabled ? new LaunchTask() : null);
                }
                return;
            }
        }
    }
}
