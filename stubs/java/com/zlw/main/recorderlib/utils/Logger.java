// Stand-in for the ZlwAudioRecorder library (not served): logcat with printf-style messages.
package com.zlw.main.recorderlib.utils;

import android.util.Log;

public class Logger {
    private static String format(String msg, Object... args) {
        return args == null || args.length == 0 ? String.valueOf(msg) : String.format(msg, args);
    }

    public static void d(String tag, String msg, Object... args) { Log.d(tag, format(msg, args)); }

    public static void i(String tag, String msg, Object... args) { Log.i(tag, format(msg, args)); }

    public static void w(String tag, String msg, Object... args) { Log.w(tag, format(msg, args)); }

    public static void e(String tag, Throwable t, String msg, Object... args) { Log.e(tag, format(msg, args), t); }
}
