/*
 * Requests a flush with code -103 after a 2 s delay whenever a network becomes available, ignoring
 * reports that arrive within 2 s of the callback's creation.
 */
package com.sensorsdata.analysis.android.sdk.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;

final class NetworkAvailableCallback extends ConnectivityManager.NetworkCallback {

    public final long createdAtMillis;
    public final Context context;

    public NetworkAvailableCallback(long createdAtMillis, Context context) {
        this.createdAtMillis = createdAtMillis;
        this.context = context;
    }

    @Override
    public final void onAvailable(@NonNull Network network) {
        long currentTimeMillis = System.currentTimeMillis();
        // The creation time is taken in initialize, just before registration.
        if (!(currentTimeMillis - createdAtMillis < 2000L)) {
            FlushManager.INSTANCE.flushIfNetworkAvailable(context, 2000, -103);
        }
    }
}
