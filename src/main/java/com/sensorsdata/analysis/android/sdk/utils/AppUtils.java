/*
 * Null-tolerant helpers that read the application context and this package's version from the
 * PackageManager. Where the data is unknown they return 0 or an empty string instead of throwing.
 */
package com.sensorsdata.analysis.android.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class AppUtils {
    /** The application context, or [context] itself when it has none. */
    public static Context getAppContext(Context context) {
        if (context == null) return null;
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks for no extra package data; a missing package or any other exception
            // yields null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** The app's version code; 0 when unknown. */
    public static int getVersionCode(Context context) {
        PackageInfo info = context == null ? null : packageInfo(context);
        // This is the int versionCode field, not the long version code of newer platforms.
        return info != null ? info.versionCode : 0;
    }

    /** The app's version name; "" when unknown. */
    public static String getAppVersion(Context context) {
        PackageInfo info = context == null ? null : packageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }
}
