/*
 * One shared, mutable set of report settings kept in public fields that callers write directly.
 * NetworkClient reads serverUrl from it before each send.
 */
package com.sensorsdata.analysis.android.sdk;

import com.sensorsdata.analysis.android.sdk.listener.SAFunctionListener;

import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

/** Settings of the report SDK; values left null are read back from storage on first use. */
public final class SAConfigOptions {
    public static final SAConfigOptions INSTANCE = new SAConfigOptions();
    /**
     * The same object as INSTANCE under a second name, so a write through either is seen through
     * both.
     */
    public static final SAConfigOptions instance = INSTANCE;

    public int appId;
    public String projectId;
    public String serverUrl;
    public String afKey;
    public String region;
    public String channel;
    public String clientId;
    public String gaid;
    public String appSetId;
    public String secret;
    public TimeZone timeZone;
    public SAFunctionListener functionListener;
    /** Class names of activities that are not tracked. */
    public final Set<String> ignoredActivities = new HashSet<>();
}
