/*
 * Handles the result of an identity lookup, with the behavior chosen by the type given at
 * construction. Type 0 treats the target as SensorsDataAPI. It clears the flush manager's
 * missing-identity flag, flushes when the network allows, and then reports events. Other types
 * treat the target as a Context, mark the event reporter ready and report events. The result
 * string is never read.
 */
package com.sensorsdata.analysis.android.sdk;

import android.content.Context;

import com.sensorsdata.analysis.android.sdk.data.FlushManager;
import com.sensorsdata.analysis.android.sdk.useridentity.Identities;

public final class IdentityResultCallback implements Identities.IResultCallback {
    public final int type;
    public final Object target;

    public IdentityResultCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onResult(String result) {
        switch (this.type) {
            case 0: {
                SensorsDataAPI api = (SensorsDataAPI) this.target;
                SensorsDataAPI _inPlugin = SensorsDataAPI.instance;
                FlushManager flushManager = FlushManager.INSTANCE;
                Context context = api.context;
                if (flushManager.identityMissing) {
                    // Cleared before the flush, so a repeated callback does not flush again.
                    flushManager.identityMissing = false;
                    flushManager.flushIfNetworkAvailable(context, 0, -109);
                }

                api = (SensorsDataAPI) this.target;
                context = api.context;

                EventReporter.reportEvents(context);
                return;
            }
            default: {
                // The target must be a Context here; any other object fails the cast.
                Context context = (Context) this.target;
                if (!EventReporter.sdkReady) {
                    EventReporter.sdkReady = true;
                }

                EventReporter.reportEvents(context);
            }
        }
    }
}
