/*
 * Static helpers for process and package details. getCurrentProcessName tries
 * Application.getProcessName on Android P and later, then falls back to scanning running processes
 * for the current pid. cacheVersionInfo fills the shared static version fields from
 * PackageManager, and getVersionName loads them lazily while versionName is still empty.
 */
package com.health.bloodsugar.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class AppUtil {


    /**
     * Filled by cacheVersionInfo; an empty name or zero code means not loaded yet.
     */
    public static String versionName = "";
    public static int versionCode;
    public static long firstInstallTime;

    @Nullable
    public static String getCurrentProcessName(@NonNull Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                String processName = Application.getProcessName();
                // An empty name falls through to the ActivityManager scan instead of being
                // returned.
                if (!TextUtils.isEmpty(processName)) {
                    return processName;
                }
            } catch (Throwable ignore) {
            }
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager =
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // getRunningAppProcesses may return null; the resulting exception is caught and the
            // method ends with null.
            for (ActivityManager.RunningAppProcessInfo appProcess :
                    mActivityManager.getRunningAppProcesses()) {
                if (appProcess != null && appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    public static void cacheVersionInfo(ContextWrapper application) {
        if (application != null) {
            try {
                PackageInfo packageInfo =
                        application.getPackageManager()
                                .getPackageInfo(application.getPackageName(), 0);
                // Code and name are written only while still unset, so cached values are never
                // replaced, while firstInstallTime is overwritten on every call.
                if (versionCode == 0 && packageInfo.versionCode != 0) {
                    versionCode = packageInfo.versionCode;
                }

                if (TextUtils.isEmpty(versionName) && !TextUtils.isEmpty(packageInfo.versionName)) {
                    versionName = packageInfo.versionName;
                }

                firstInstallTime = packageInfo.firstInstallTime;
            } catch (Throwable ignore) {
            }
        }
    }


    public static String getVersionName(AppCompatActivity application) {
        // If the package has no version name, versionName stays empty and every call repeats the
        // lookup.
        if (TextUtils.isEmpty(versionName)) {
            AppUtil.cacheVersionInfo(application);
        }
        return versionName;
    }

}
