/*
 * Base for plugins that build event properties from a Context. Subclasses must supply
 * buildProperties, and the other hooks return neutral defaults until overridden: no key, not
 * ignored, synchronous and priority 0.
 */
package com.sensorsdata.analysis.android.sdk;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.CopyOnWriteArraySet;

public abstract class EventPropertyPlugin {
    /**
     * A single set shared by all plugins; being copy-on-write, it can be iterated while other
     * threads add or remove entries.
     */
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public JsonElement properties;

    public String getKey() {
        return null;
    }

    public void onStateChanged(boolean disabled) {
    }

    public abstract JsonElement buildProperties(Context context);

    public boolean shouldIgnore() {
        return false;
    }

    public boolean isAsync() {
        return false;
    }

    public int getPriority() {
        return 0;
    }

    public static void addCommonProperties(JsonObject eventObject, long eventTime) {
        // Every call adds a fresh 16-character random string along with the given event time.
        eventObject.addProperty("uod2", CommonUtils.randomString16());
        eventObject.addProperty("timestamp", eventTime);
    }
}
