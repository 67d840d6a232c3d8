/*
 * OkHttp interceptor that sends the request once and, while the response is unsuccessful, may
 * close it and resend, counting attempts in retryCount, which lives on the instance and is never
 * reset between requests.
 */
package com.health.bloodsugar.network.interceptor;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class Retry implements Interceptor {
    public int retryCount;

    @Override
    @NonNull
    public final Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        Log.i("Retry", "num:" + retryCount);

        while (!response.isSuccessful()) {
            // Returns the failed response as soon as retryCount is zero or more, so with its
            // default of 0 the first failed response goes straight back to the caller.
            if (retryCount >= 0) {
                return response;
            }
            retryCount++;
            Log.i("Retry", "num:" + retryCount);
            // OkHttp refuses a new request while the previous response is still open.
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }
}
