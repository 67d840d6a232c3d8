/*
 * Builds the property object for session start and end events. A session id is made once, as the
 * MD5 of the cached anonymous id joined to a random UUID, or of the UUID alone. It is then
 * persisted and reused. The two volatile fields hold elapsed-realtime marks that SessionTimeTask
 * sets and clears, with -1 meaning unset.
 */
package com.sensorsdata.analysis.android.sdk;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.sensorsdata.analysis.android.sdk.useridentity.Identities;
import com.sensorsdata.analysis.android.sdk.utils.SASpUtils;

import java.util.UUID;

public final class SessionUtils {
    public static volatile long sessionStartTime = -1;
    public static volatile long sessionEndTime = -1;

    public static JsonObject buildSessionEvent(int type, long sessionStart, long activeTime, long sessionIndex, long thisActiveTime) {
        JsonObject properties = new JsonObject();
        try {
            // The persisted id survives restarts; only an absent or empty value makes a new one.
            String sessionId = SASpUtils.getString("SQjX9eQv", null);
            if (TextUtils.isEmpty(sessionId)) {
                String anonymousId = Identities.INSTANCE.getCachedId();
                String uuid = UUID.randomUUID().toString();

                String sessionKey = TextUtils.isEmpty(anonymousId) ? uuid : anonymousId + "_" + uuid;
                sessionId = CommonUtils.md5(sessionKey);
                SASpUtils.putString("SQjX9eQv", sessionId);

                SAConfigOptions configOptions = SAConfigOptions.instance;
            }

            properties.addProperty("rl8r", "session");
            properties.addProperty("r1ox", type);
            // Both values join the persisted id with a number, the session start or the index. Id
            // x, start 1000 and index 1001 give "x_1000_n3" and "x_1001_n3".
            properties.addProperty("snmm", sessionId + "_" + sessionStart + "_n3");
            properties.addProperty("ze4q", sessionId + "_" + sessionIndex + "_n3");
            // Zero or negative durations are left out, so start events, which pass 0 for both,
            // carry neither.
            if (activeTime > 0L) {
                properties.addProperty("c9x6", activeTime);
            }

            if (thisActiveTime > 0L) {
                properties.addProperty("ftqu", thisActiveTime);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return properties;
    }
}
