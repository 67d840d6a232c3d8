/*
 * Holds the shared main-thread handler, product cache keys, and the check that a purchase's
 * account id names the signed-in user.
 */
package com.pritevik.googlepay;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class PayUtils {
    public final static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static String buildKey(String productType, String productId) {
        return productType + ":" + productId;
    }
    /**
     * True only for "user=<n>" where n matches the PaySDK user id and that id is not 0. Example:
     * "user= 42" matches 42, while "user=abc" parses to nothing and fails.
     */
    public static boolean isCurrentUser(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        boolean startsWith = id.startsWith("user=");
        String[] split = id.split("=");
        if (!startsWith || split.length < 2) {
            return false;
        }
        long parsedId = 0;
        try {
            parsedId = Long.parseLong(split[1].trim());
        } catch (Throwable ignored) {
        }
        return PaySDK.instance.userId != 0 && PaySDK.instance.userId == parsedId;
    }
}
