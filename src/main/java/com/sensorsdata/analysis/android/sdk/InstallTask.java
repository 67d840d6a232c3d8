/*
 * Plugin that builds an install event from the package's first install time plus the common
 * properties, with a fixed priority and key. buildInstallEvent is static, and RegisterTask also
 * uses it to add an install entry to its array.
 */
package com.sensorsdata.analysis.android.sdk;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sensorsdata.analysis.android.sdk.utils.SASpUtils;
import com.sensorsdata.analysis.android.sdk.utils.ServerTime;

public final class InstallTask extends EventPropertyPlugin {

    public static volatile boolean installSent = false;

    public static JsonObject buildInstallEvent(final Context context) {
        long n = 0L;


        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("rl8r", "install");
        try {
            // If the package lookup throws, the install time stays 0 and the event is still built.
            n = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Throwable t) {
        }
        jsonObject.addProperty("tzne", n);// install time

        addCommonProperties(jsonObject, ServerTime.getTime());
        return jsonObject;
    }

    @Override
    public final boolean shouldIgnore() {
        boolean z;
        if (installSent) {
            z = true;
        } else {
            z = SASpUtils.getBoolean("hmNLTqf2");
            // Once a true result is cached, storage is no longer read; while the result is false,
            // every call reads storage again.
            installSent = z;
        }
        return !z;
    }

    @Override
    public final JsonElement buildProperties(Context context) {
        return buildInstallEvent(context);
    }

    @Override
    public final void onStateChanged(final boolean z) {
        if (z) {
            // The stored flag is removed only on a true state change.
            SASpUtils.removeKey("hmNLTqf2");
        }
    }

    @Override
    public final int getPriority() {
        return 1100;
    }

    @Override
    public final String getKey() {
        return "B51X7PSqX";
    }

}
