package com.pritevik.googlepay.listener;

import android.content.Context;

import com.pritevik.googlepay.PaySDK;

/** Locale and ids of the app, sent with pay reports; the ids the app does not give are empty. */
public interface AppProvider {
    String getServiceLanguage();

    String getAdvertisingId(Context context);

    String getIdentityId(Context context);

    String getLanguageCode();

    default String getDeviceId(Context context) {
        return PaySDK.instance.deviceId;
    }

    default String getNewDeviceId() {
        return "";
    }

    default String getSystemDeviceId() {
        return "";
    }

    default String getDeviceSign(Context context) {
        return "";
    }
}
