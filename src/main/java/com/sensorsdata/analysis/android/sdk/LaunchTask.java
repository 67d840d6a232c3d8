/*
 * Plugin that emits a single launch event with a per-day key built like InteractLaunchTask's. The
 * last-launch time is stored under a key that InteractLaunchTask also writes. shouldIgnore decides
 * from the gap since that stored time and may set isRepeatLaunch, which isAsync then returns.
 */
package com.sensorsdata.analysis.android.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sensorsdata.analysis.android.sdk.utils.SASpUtils;
import com.sensorsdata.analysis.android.sdk.utils.ServerTime;

import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public final class LaunchTask extends EventPropertyPlugin {
    public static final int DEFAULT_FLAGS = 0;
    public String cachedSessionId;
    public boolean isRepeatLaunch = false;

    @Override
    public final int getPriority() {
        return 980;
    }

    @Override
    public final boolean shouldIgnore() {
        long millis = System.currentTimeMillis();
        long KEY_LAST_EVENT_TIME2 = SASpUtils.getLong("sssPzj9i", 0L);// 上次启动时间
        long absMillis = Math.abs(millis - KEY_LAST_EVENT_TIME2);
        // 10,800,000 ms is 3 hours. With no stored time (0) the gap is huge, so the result is true
        // and isRepeatLaunch stays false.
        if (absMillis >= 10800000L) {
            return true;
        } else if (CommonUtils.isSameDay(millis, KEY_LAST_EVENT_TIME2)) {
            return false;
        } else {
            // Only a gap under 3 hours that crosses a day boundary, with a real stored time, marks
            // a repeat launch; nothing on this instance sets the flag back to false.
            if (KEY_LAST_EVENT_TIME2 != 0) {
                isRepeatLaunch = true;
            }
            return true;
        }
    }

    @Override
    public final JsonElement buildProperties(Context context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("rl8r", "launch");
        addCommonProperties(jsonObject, ServerTime.getTime());
        return jsonObject;
    }

    @Override
    public final String getKey() {
        if (cachedSessionId == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("B33japp99");


            long serverTime = ServerTime.getTime();

            Random random = CommonUtils.RANDOM;

            Calendar instance = Calendar.getInstance();

            SAConfigOptions options = SAConfigOptions.INSTANCE;
            // Same lazy GMT-5 default on the shared options as in InteractLaunchTask.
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
            // Cached on the first call, so later days reuse the first day's key on this instance.
            cachedSessionId = sb.toString();
        }
        return cachedSessionId;
    }

    @Override
    public final void onStateChanged(boolean z) {
        if (z) {
            SASpUtils.putLong(System.currentTimeMillis(), "sssPzj9i");
        }
    }

    @Override
    public final boolean isAsync() {
        // Returns the flag set by shouldIgnore, so it only reflects a prior shouldIgnore call.
        return isRepeatLaunch;
    }
}
