package com.pritevik.googlepay;

import android.annotation.SuppressLint;
import android.content.Context;

import com.pritevik.googlepay.listener.AppProvider;

/**
 * Process-wide holder of the pay configuration and the one BillingManager, reached through
 * instance.
 */
public final class PaySDK {
    public String serverUrl;
    public String clientId;
    public long userId;
    public String deviceId;
    public String appVersion;
    public String channel;
    public Context context;
    public final BillingManager billingManager = new BillingManager();
    public AppProvider appProvider;
    @SuppressLint("StaticFieldLeak")
    public static final PaySDK instance = new PaySDK();
}
