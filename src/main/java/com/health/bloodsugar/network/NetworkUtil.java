/*
 * Reports whether the device has an active network marked available, answering false when the
 * connectivity service is missing.
 */
package com.health.bloodsugar.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // No active network gives null, which also yields false.
            return networkInfo != null && networkInfo.isAvailable();
        }
    }

}
