/*
 * A public static field that stays null until one of its users assigns it.
 */
package com.sensorsdata.analysis.android.sdk.utils;

import com.google.gson.Gson;

/** The shared lenient Gson, made on first use by its users. */
public final class GsonUtils {
    public static Gson gson;
}
