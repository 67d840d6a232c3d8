package com.pritevik.googlepay.listener;

import com.pritevik.googlepay.model.AckGoogleParams;

/** Outcome of one pay task. */
public interface IPayListener {
    void onError(int code, int errorCode);

    /** The pay server's verdict on the purchase; [paySuccess] false when it was rejected. */
    void onServerConfirmed(boolean paySuccess, AckGoogleParams ackGoogleParams);

    void onCancel();

    default void onPayFailed(int code, int errorCode) {
        onError(code, errorCode);
    }

    /** A new purchase came from the store and is being verified. */
    default void onPurchased() {
    }
}
