/*
 * Plugin that emits an interact_launch event and, on a qualifying first launch of the day, a
 * launch event in the same JSON array. shouldIgnore compares now with the stored last-interaction
 * time and sets firstLaunch. buildProperties and onStateChanged read that flag, so shouldIgnore
 * must run first on the same instance. getKey builds a per-day key from server time in a shared
 * time zone. On a true state change the interaction time is stored, and so is the launch time that
 * LaunchTask reads when a launch entry was included.
 */
package com.sensorsdata.analysis.android.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sensorsdata.analysis.android.sdk.utils.SASpUtils;
import com.sensorsdata.analysis.android.sdk.utils.ServerTime;

import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public final class InteractLaunchTask extends EventPropertyPlugin {
    public static final int DEFAULT_FLAGS = 0;
    public String cachedSessionId;
    public boolean firstLaunch = false;
    public LaunchTask launchTask;

    @Override
    public final int getPriority() {
        return 950;
    }

    @Override
    public final boolean shouldIgnore() {
        // Reset on every check, so a true left from an earlier call cannot add a launch entry.
        firstLaunch = false;
        long millis = System.currentTimeMillis();
        long LAST_INTERACT_TIME = SASpUtils.getLong("B7Tw8oLhP", 0L);// 上次交互时间

        long absMillis = Math.abs(millis - LAST_INTERACT_TIME);
        // 14,400,000 ms is 4 hours; at or beyond that gap the result is true without setting
        // firstLaunch, which also covers a first run where the stored time is 0.
        if (absMillis >= 14400000L) {
            return true;
        }
        if (CommonUtils.isSameDay(millis, LAST_INTERACT_TIME)) {
            return false;
        }
        // Reached only for a gap under 4 hours that crosses a day boundary by
        // CommonUtils.isSameDay, for example last at 23:00 and now at 01:00.
        firstLaunch = true;
        return true;
    }

    @Override
    public final JsonElement buildProperties(Context context) {
        JsonArray jsonArray = new JsonArray();
        try {
            JsonObject jsonObject = new JsonObject();

            jsonObject.addProperty("rl8r", "interact_launch");
            addCommonProperties(jsonObject, ServerTime.getTime());
            jsonArray.add(jsonObject);
        } catch (Throwable th) {
            th.printStackTrace();
        }

        if (firstLaunch) {
            try {
                // The LaunchTask is created lazily and only gates the entry, which is built inline
                // here. When the SDK is disabled it stays null and no launch entry is added.
                if (launchTask == null) {
                    boolean isDisabled = SensorsDataAPI.isDisabled;
                    launchTask = isDisabled ? null : new LaunchTask();
                }
                if (launchTask != null) {
                    JsonObject jsonObject2 = new JsonObject();
                    jsonObject2.addProperty("rl8r", "launch");
                    addCommonProperties(jsonObject2, ServerTime.getTime());
                    jsonArray.add(jsonObject2);
                }
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
        }

        return jsonArray;
    }

    @Override
    public final String getKey() {
        if (cachedSessionId == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("zgcAEHae");

            long serverTime = ServerTime.getTime();

            Random random = CommonUtils.RANDOM;

            Calendar instance = Calendar.getInstance();

            SAConfigOptions options = SAConfigOptions.INSTANCE;
            // Fills the shared SAConfigOptions time zone once with GMT-5 when it is unset;
            // LaunchTask does the same, so both keys use one zone.
            if (options.timeZone == null) {
                TimeZone timeZone = null;
                if (!TextUtils.isEmpty("GMT-5")) {
                    try {
                        timeZone = TimeZone.getTimeZone("GMT-5");
                    } catch (Throwable unused) {
                    }
                }
                options.timeZone = timeZone;
            }
            instance.setTimeZone(options.timeZone);


            sb.append(CommonUtils.getDayKey(instance, serverTime));
            // Cached on the first call, so the key keeps that day's value for the rest of the
            // instance's life.
            cachedSessionId = sb.toString();
        }
        return cachedSessionId;
    }

    @Override
    public final void onStateChanged(boolean z) {
        if (z) {
            SASpUtils.putLong(System.currentTimeMillis(), "B7Tw8oLhP");
            // 同时附带上报了 launch 时，一并更新 LaunchTask 使用的时间
            if (firstLaunch && launchTask != null) {
                SASpUtils.putLong(System.currentTimeMillis(), "sssPzj9i");
            }
        }
    }
}
