package com.pritevik.googlepay.listener;

/** Result of a consume or acknowledge call. */
public interface AcknowledgeListener {
    void onSuccess();

    void onFailure();
}
