/*
 * Builds one event payload on whatever thread runs it and hands it to the FlushManager given at
 * construction. The payload starts with a type value chosen by the anonymous flag and adds the
 * distinct id when it is non-empty. It then copies the caller's properties and passes the result
 * to addCommonProperties with the stored timestamp. Any throw while building drops the event
 * rather than sending a partial payload.
 */
package com.sensorsdata.analysis.android.sdk.data;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.sensorsdata.analysis.android.sdk.EventPropertyPlugin;

import java.util.Set;

public final class ReportTask implements Runnable {
    public final boolean isAnonymous;
    public final long timestamp;
    public final String distinctId;
    public final JsonObject properties;
    public final FlushManager sender;

    public ReportTask(FlushManager sender, boolean isAnonymous, String distinctId, JsonObject properties, long timestamp) {
        this.sender = sender;
        this.isAnonymous = isAnonymous;
        this.distinctId = distinctId;
        this.properties = properties;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        String distinctId = this.distinctId;
        long timestamp = this.timestamp;
        FlushManager flushManager = FlushManager.INSTANCE;
        FlushManager sender = this.sender;
        JsonObject finalProperty = null;
        try {
            finalProperty = new JsonObject();
            String type;
            // The anonymous flag only selects which of two fixed type values goes under the first
            // key.
            if (isAnonymous) {
                type = "fc0n";
            } else {
                type = "tpg6";
            }
            finalProperty.addProperty("rl8r", type);
            if (!TextUtils.isEmpty(distinctId)) {
                finalProperty.addProperty("ksd6", distinctId);
            }
            if (this.properties != null) {
                JsonObject propertiesMap = this.properties;
                Set<String> keySet = propertiesMap.keySet();
                for (String key : keySet) {
                    // Empty keys and a "timestamp" key are never copied; the only time handed on
                    // is the stored timestamp field given to addCommonProperties.
                    if (TextUtils.isEmpty(key) || "timestamp".equals(key)) {
                        continue;
                    }
                    JsonElement value = propertiesMap.get(key);
                    if (value != null) {
                        finalProperty.add(key, value);
                    }
                }
            }
            EventPropertyPlugin.addCommonProperties(finalProperty, timestamp);
        } catch (Throwable t) {
            t.printStackTrace();
            // Reset so the null check below skips sending; the sender is not told about the
            // failure at all.
            finalProperty = null;
        }
        if (finalProperty != null) {
            sender.onFlushFinished(finalProperty, null);
        }
    }
}
