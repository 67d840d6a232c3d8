/*
 * All three methods return the same System.currentTimeMillis value, so a change to the device
 * clock moves event times with it.
 */
package com.sensorsdata.analysis.android.sdk.utils;

/** Event timestamps, in epoch milliseconds of the device clock. */
public final class ServerTime {
    public static long getTime() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return getTime();
    }

    public static long b() {
        return getTime();
    }
}
