/*
 * Checks connectivity and posts JSON report bodies through one shared OkHttp client. The target
 * url comes from the config options, or else from a stored value. With neither, or when building
 * the request throws, the handler gets a fatal failure at once. Otherwise the call is queued, and
 * OkHttp delivers its outcome to ResultCallback on one of its own threads.
 */
package com.sensorsdata.analysis.android.sdk.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.sensorsdata.analysis.android.sdk.RequestBody2;
import com.sensorsdata.analysis.android.sdk.ResponseHandler;
import com.sensorsdata.analysis.android.sdk.SAConfigOptions;
import com.sensorsdata.analysis.android.sdk.utils.SASpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Posts report bodies to the configured server. */
public final class NetworkClient {
    /**
     * Made on the first send under the class lock, then reused by every later send.
     */
    private static OkHttpClient client;

    /** True when a network is connected. */
    @SuppressWarnings("deprecation")
    public static boolean isAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Sends [body]; without a server url the send fails at once, fatally. */
    public static void send(Context context, RequestBody2 body, ResponseHandler handler) {
        SAConfigOptions options = SAConfigOptions.INSTANCE;
        String url = options.serverUrl;
        // Used only when the configured url is null or empty.
        if (TextUtils.isEmpty(url)) url = SASpUtils.getString("aL9a8Tyh", "");
        if (TextUtils.isEmpty(url)) {
            handler.onFailure(true);
            return;
        }
        try {
            synchronized (NetworkClient.class) {
                if (client == null) {
                    // Connecting and reading each give up after 15 seconds.
                    client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS).build();
                }
            }
            Request request = new Request.Builder().url(url).post(RequestBody.create(body.buildRequestBody(context),
                    MediaType.get("application/json; charset=utf-8"))).build();
            client.newCall(request).enqueue(new ResultCallback(handler, context, 0));
        } catch (Throwable t) {
            // Any throw here, such as a malformed url or a body that fails to build, is reported
            // as fatal.
            t.printStackTrace();
            handler.onFailure(true);
        }
    }
}
