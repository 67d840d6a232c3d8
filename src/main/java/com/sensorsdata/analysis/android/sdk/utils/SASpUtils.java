/*
 * Static wrapper around one MMKV store, with typed get and put helpers. init sets up the MMKV
 * library once with the application context. getStore opens the store by its fixed id on first
 * use, first calling init with the saved context if no init has succeeded. Every helper ignores an
 * empty key and swallows any throw, so reads fall back to the given default and writes silently do
 * nothing.
 */
package com.sensorsdata.analysis.android.sdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;

public class SASpUtils {

    public static volatile MMKV instance;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static MMKV getStore() {
        // Double-checked locking: the volatile field lets readers skip the lock once the store
        // exists, and the second check inside the lock stops two threads from opening it twice.
        if (instance == null) {
            synchronized (SASpUtils.class) {
                if (instance == null) {
                    if (!initialized.get()) {
                        init(appContext);
                    }
                    instance = MMKV.mmkvWithID("wnEAGWKh");
                }
            }
        }
        return instance;
    }

    /**
     * Missing keys, empty keys and store failures all read as false.
     */
    public static boolean getBoolean(String key) {
        if (!TextUtils.isEmpty(key)) {
            try {
                return getStore().decodeBool(key, false);
            } catch (Throwable ignored) {
            }
        }
        return false;
    }

    public static long getLong(String key, long defValue) {
        long res = defValue;
        if (!TextUtils.isEmpty(key)) {
            try {
                res = getStore().decodeLong(key, defValue);
            } catch (Throwable ignored) {
            }
        }
        return res;
    }

    public static String getString(String key, String defValue) {
        String res = defValue;
        if (!TextUtils.isEmpty(key)) {
            try {
                res = getStore().decodeString(key, defValue);
            } catch (Throwable ignored) {
            }
        }
        return res;
    }

    public static void init(Context context) {
        // Only the first caller proceeds; a failed initialize resets the flag so a later call can
        // retry, while appContext keeps the value set in the failed attempt.
        if (initialized.compareAndSet(false, true)) {
            appContext = AppUtils.getAppContext(context);
            try {
                MMKV.initialize(appContext);
            } catch (Throwable t) {
                initialized.set(false);
            }
        }
    }

    public static void removeKey(String key) {
        if (!TextUtils.isEmpty(key)) {
            try {
                getStore().encode(key, true);
            } catch (Throwable ignored) {
            }
        }
    }

    public static void putLong(long value, String key) {
        if (!TextUtils.isEmpty(key)) {
            try {
                getStore().encode(key, value);
            } catch (Throwable ignored) {
            }
        }
    }

    public static void putString(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            try {
                getStore().encode(key, value);
            } catch (Throwable ignored) {
            }
        }
    }

    public static void removeKeyAsync(String key) {
        if (!TextUtils.isEmpty(key)) {
            try {
                getStore().removeValueForKey(key);
            } catch (Throwable ignored) {
            }
        }
    }
}
