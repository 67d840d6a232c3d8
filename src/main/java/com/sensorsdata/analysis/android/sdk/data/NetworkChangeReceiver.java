/*
 * Handles connectivity-change broadcasts by requesting the same delayed -103 flush as the network
 * callback.
 */
package com.sensorsdata.analysis.android.sdk.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NetworkChangeReceiver extends BroadcastReceiver {

    // Instantiation always fails with a NullPointerException.
    public NetworkChangeReceiver() {
        throw null;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        long currentTimeMillis = System.currentTimeMillis();
        // Other broadcast actions are ignored; the flush itself still depends on current network
        // availability.
        if (!(currentTimeMillis - 0L < 2000L) && "android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            FlushManager.INSTANCE.flushIfNetworkAvailable(context, 2000, -103);
        }
    }
}
