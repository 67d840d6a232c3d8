/*
 * A holder whose one public field keeps a reference to a ConnectivityManager network callback.
 */
package com.sensorsdata.analysis.android.sdk.data;

import android.net.ConnectivityManager;

/** Holds the network callback that triggers a flush, registered once. */
public final class BackNavigationListener {
    public ConnectivityManager.NetworkCallback networkCallback;
}
