/*
 * Sends two one-time AppsFlyer events, SIGN_UP and DAY2_RETENTION, once the SDK is ready and a
 * cached id exists. Each event has a volatile sent flag that is seeded from a stored boolean, and
 * an AtomicBoolean in-flight guard that stops two callers from sending it at the same moment.
 * SIGN_UP stores its send time, and DAY2_RETENTION compares that time with now by local calendar
 * day. When no time is stored (0), the day difference is far above 1, so retention waits for a
 * recorded sign-up.
 */
package com.sensorsdata.analysis.android.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.sensorsdata.analysis.android.sdk.listener.ConversionListener;
import com.sensorsdata.analysis.android.sdk.useridentity.Identities;
import com.sensorsdata.analysis.android.sdk.utils.AppUtils;
import com.sensorsdata.analysis.android.sdk.utils.SASpUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EventReporter {
    public static volatile boolean sdkReady = false;
    public static volatile boolean inited = false;
    public static volatile ConversionListener conversionListener = null;
    public static final String guidKey = "GUID".toLowerCase(Locale.ENGLISH);

    // 一次性标记：已上报注册
    public static volatile boolean sSignUpSent = false;
    // 一次性标记：已上报次日活跃
    public static volatile boolean sRetentionSent = false;

    // 防并发/重入标记
    public static final AtomicBoolean sSignUpInFlight = new AtomicBoolean(false);
    public static final AtomicBoolean sRetentionInFlight = new AtomicBoolean(false);

    public static void reportEvents(final Context context) {
        // Does nothing for a null context, a disabled SDK, or before sdkReady is set, so pending
        // events go out only on a later call.
        if (context == null || SensorsDataAPI.isDisabled || !sdkReady) {
            return;
        }

        Random random = CommonUtils.RANDOM;
        final Identities identities = Identities.INSTANCE;
        if (TextUtils.isEmpty(identities.getCachedId())) {
            // id 为空时不触发 SIGN_UP / DAY2_RETENTION
            return;
        }

        // 0) 先读 SP
        if (!sSignUpSent) {
            // Storage is read only while the in-memory flag is false; once it is true it stays
            // true for the process.
            sSignUpSent = SASpUtils.getBoolean("AVqCEKIi");
        }

        // 1) 注册事件：已上报就跳过；未上报尝试补发
        if (!sSignUpSent && sSignUpInFlight.compareAndSet(false, true)) {
            // Only the caller that wins compareAndSet sends; a concurrent caller sees true and
            // skips this call instead of waiting.
            try {
                Context appContext = AppUtils.getAppContext(context);

                Map<String, Object> params = new HashMap<>();
                params.put("deviceid", identities.getCachedId());
                String guid = identities.getCachedId();
                params.put(guidKey, guid);
                params.put("version", AppUtils.getAppVersion(appContext));

                AppsFlyerLib.getInstance().logEvent(appContext, "SIGN_UP", params);


                // Records the sign-up time that the retention check reads, and only after logEvent
                // returned without throwing.
                SASpUtils.putLong(System.currentTimeMillis(), "WxJZXWsQ");

                SASpUtils.removeKey("AVqCEKIi");

                // Set last, so a throwable above leaves the flag false and a later call retries;
                // the finally always releases the guard.
                sSignUpSent = true;
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                sSignUpInFlight.set(false);
            }
        }

        // 2) 次日活跃：已上报就跳过；未上报尝试补发
        if (sdkReady) {
            if (!sRetentionSent) {
                sRetentionSent = SASpUtils.getBoolean("ZFHjoBBK");
            }

            if (!sRetentionSent && sRetentionInFlight.compareAndSet(false, true)) {
                try {

                    final long signUpTime = SASpUtils.getLong("WxJZXWsQ", 0);
                    final long now = System.currentTimeMillis();
                    // The raw offset ignores daylight saving. Example with offset 0: sign-up at
                    // 86,400,000 ms is day 1 and now at 190,000,000 ms is day 2, so 2 - 1 = 1 and
                    // retention fires. On day 3 the difference is 2, nothing is sent, and the flag
                    // stays false.
                    final long offset = (long) TimeZone.getDefault().getRawOffset();

                    // 按本地时区：今天 - 注册那天 === 1 表示次日
                    if (((now + offset) / 86400000L) - ((signUpTime + offset) / 86400000L) == 1L) {
                        AppsFlyerLib instance = AppsFlyerLib.getInstance();

                        Map<String, Object> params = new HashMap<>();
                        Random random1 = CommonUtils.RANDOM;
                        Identities identities1 = Identities.INSTANCE;
                        params.put("deviceid", identities1.getCachedId());
                        String guid = identities1.getCachedId();
                        params.put(guidKey, guid);
                        instance.logEvent(context, "DAY2_RETENTION", params);

                        // Only a day-2 send removes the key and sets the flag; on other days both
                        // stay unchanged.
                        SASpUtils.removeKey("ZFHjoBBK");
                        sRetentionSent = true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    sRetentionInFlight.set(false);
                }
            }
        }
    }
}
