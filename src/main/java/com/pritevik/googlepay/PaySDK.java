package com.pritevik.googlepay;

import android.annotation.SuppressLint;
import android.content.Context;

import com.pritevik.googlepay.listener.AppProvider;
import com.pritevik.googlepay.model.PayTask;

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

    /** Keeps the app's context and provider and starts connecting to the store, once. */
    public void init(Context context, AppProvider provider) {
        this.context = context.getApplicationContext();
        appProvider = provider;
        PreferenceStore.appContext = this.context;
        billingManager.start(this.context);
    }

    /** Runs the purchase of [task]; its listener replaces the earlier ones. */
    public void post(PayTask task) {
        new PayTaskRunner(this, task).run();
    }
}
