/*
 * Small helpers shared by the SDK: a day key for comparing calendar days, a 16-character random
 * string, and MD5 hashing to lowercase hex. isSameDay resolves a time zone on the shared
 * SAConfigOptions the first time it finds none, and later calls reuse it.
 */
package com.sensorsdata.analysis.android.sdk;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public final class CommonUtils {
    public static String cachedMd5Key;
    public static String cachedRandomKey;
    /**
     * Seeded once from the wall clock at class load and shared by every call to randomString16.
     */
    public static final Random RANDOM = new Random(System.currentTimeMillis());

    public static int getDayKey(Calendar calendar, long eventTime) {
        calendar.setTimeInMillis(eventTime);
        // Packs the year, the one-based month and the day into one int as year*10000 + month*100 +
        // day. Zero-based month 0 and day 5 of year Y give Y*10000 + 105, so equal keys mean the
        // same calendar day in the calendar's zone. The passed calendar is modified.
        return calendar.get(1) * 10000 + (calendar.get(2) + 1) * 100 + calendar.get(5);
    }

    public static String randomString16() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 16; ++i) {
            // nextInt(62) covers the whole 62-character alphabet, so each of the 16 characters is
            // a digit or an ASCII letter.
            builder.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt(RANDOM.nextInt(62)));
        }
        return builder.toString();
    }

    public static String md5(String md5) {
        // Null or empty input, and any encoding or hashing failure, yields the empty string rather
        // than an exception.
        if (!TextUtils.isEmpty(md5)) {
            try {
                byte[] bytes = md5.getBytes(StandardCharsets.UTF_8);
                return md5Bytes(bytes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    public static String md5Bytes(byte[] md5Bytes) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5Bytes = md5.digest(md5Bytes);
            if (md5Bytes != null && md5Bytes.length > 0) {
                StringBuilder md5Code = new StringBuilder();

                for (byte md5Byte : md5Bytes) {
                    // Each byte becomes two hex digits, high nibble first. Masking with 15 drops
                    // the sign extension, so byte -85 gives 10 and 11, written as "ab".
                    md5Code.append("0123456789abcdef".charAt(md5Byte >> 4 & 15)).append("0123456789abcdef".charAt(md5Byte & 15));
                }

                return md5Code.toString();
            }

            return "";
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return "";
        }
    }

    public static boolean isSameDay(long timeA, long timeB) {
        Calendar calendar = Calendar.getInstance();
        SAConfigOptions configOptions = SAConfigOptions.instance;
        // "GMT-5" is looked up and stored only while the shared options hold no zone, so later
        // calls reuse the stored value.
        if (configOptions.timeZone == null) {
            TimeZone timeZone = null;
            if (!TextUtils.isEmpty("GMT-5")) {
                try {
                    timeZone = TimeZone.getTimeZone("GMT-5");
                } catch (Throwable ignored) {
                }
            }
            configOptions.timeZone = timeZone;
        }

        calendar.setTimeZone(configOptions.timeZone);
        return getDayKey(calendar, timeA) == getDayKey(calendar, timeB);
    }
}
