/*
 * OkHttp callback that turns a request's outcome into a ResponseHandler call. A transport failure
 * reports onResult(false). A response body is parsed as JSON, and its integer "code" field decides
 * between onSuccess for 0 and onResult(false) for anything else.
 */
package com.sensorsdata.analysis.android.sdk.network;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sensorsdata.analysis.android.sdk.ResponseHandler;
import com.sensorsdata.analysis.android.sdk.SAConfigOptions;
import com.sensorsdata.analysis.android.sdk.utils.GsonUtils;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;

final class ResultCallback implements Callback {
    public final ResponseHandler listener;
    public final Context context;

    public ResultCallback(ResponseHandler listener, Context context, int count) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void onFailure(@NonNull Call call, @NonNull IOException e) {
        SAConfigOptions options = SAConfigOptions.instance;
        listener.onResult(false);
    }

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) {
        ResponseHandler handler = this.listener;
        ResponseBody body = response.body();
        try {
            String content = body.string();
            // The shared lenient Gson is created here on first use if nothing has made it yet, so
            // loosely formed JSON still parses.
            if (GsonUtils.gson == null) {
                GsonUtils.gson = new GsonBuilder().setLenient().create();
            }
            // A body that is not a JSON object, lacks "code" or has a non-numeric code throws into
            // the catch, which reports false just like a nonzero code; {"code":0} succeeds and
            // {"code":3} fails.
            int code = GsonUtils.gson.fromJson(content, JsonObject.class).get("code").getAsInt();
            SAConfigOptions options = SAConfigOptions.instance;
            if (code == 0) {
                handler.onSuccess();
            } else {
                handler.onResult(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            handler.onResult(false);
            SAConfigOptions options = SAConfigOptions.instance;
        }
    }
}
