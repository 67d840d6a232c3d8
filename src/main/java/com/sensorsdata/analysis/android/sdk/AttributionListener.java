/*
 * Receives AppsFlyer conversion callbacks. On a successful conversion it marks the reporter ready,
 * reports events for the stored context, then passes the conversion map to an optional listener.
 * The other three callbacks do nothing.
 */
package com.sensorsdata.analysis.android.sdk;

import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

final class AttributionListener implements AppsFlyerConversionListener {
    public final Context context;

    public AttributionListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onConversionDataSuccess(Map p0) {
        if (!EventReporter.sdkReady) EventReporter.sdkReady = true;
        EventReporter.reportEvents(context);
        // Any error thrown by the conversion listener is swallowed so it cannot escape into the
        // AppsFlyer callback.
        try {
            if (null != EventReporter.conversionListener) {
                EventReporter.conversionListener.onConversion(p0);
            }
        } catch (Throwable throwable) {
        }
    }

    @Override
    public final void onConversionDataFail(String p0) {
    }

    @Override
    public final void onAppOpenAttribution(Map p0) {
    }

    @Override
    public final void onAttributionFailure(String p0) {
    }
}
