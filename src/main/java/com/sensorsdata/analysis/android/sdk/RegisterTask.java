/*
 * Plugin that sends a register event followed by an install event in one array, and stores a
 * timestamp when its state changes to true. isRegistered treats a positive stored timestamp as
 * registered and caches a true result in the static flag, so later checks skip storage.
 */
package com.sensorsdata.analysis.android.sdk;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sensorsdata.analysis.android.sdk.utils.SASpUtils;
import com.sensorsdata.analysis.android.sdk.utils.ServerTime;

public final class RegisterTask extends EventPropertyPlugin {
    public static volatile boolean registered = false;

    @Override
    public final boolean shouldIgnore() {
        // Returns true until isRegistered finds a positive stored time or a cached true.
        return !isRegistered();
    }

    @Override
    public final JsonElement buildProperties(Context context) {
        JsonArray jsonArray = new JsonArray();
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("rl8r", "register");
            jsonObject.addProperty("c212", -1);
            addCommonProperties(jsonObject, ServerTime.getTime());
            jsonArray.add(jsonObject);
            // If anything throws, the returned array is empty (the register entry failed) or holds
            // only the register entry (the install entry failed).
            jsonArray.add(InstallTask.buildInstallEvent(context));
        } catch (Throwable th) {
        }

        return jsonArray;
    }

    @Override
    public final void onStateChanged(final boolean z) {
        if (z) {
            SASpUtils.putLong(System.currentTimeMillis(), "B5z26FMKj");
        }
    }

    @Override
    public final int getPriority() {
        return 1000;
    }

    @Override
    public final String getKey() {
        return "G07y8irq";
    }

    public static boolean isRegistered() {
        boolean bm = registered;
        if (registered) {
            return true;
        }
        bm = SASpUtils.getLong("B5z26FMKj", 0) > 0L;
        registered = bm;
        return bm;
    }
}
