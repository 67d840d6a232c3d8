/*
 * Callbacks for the outcome of one report request.
 */
package com.sensorsdata.analysis.android.sdk;

/** Outcome of one report request; a fatal failure is not retried. */
public interface ResponseHandler {
    void onSuccess();

    void onFailure(boolean fatal);

    /**
     * A plain false always counts as non-fatal, so a retry stays possible.
     */
    default void onResult(boolean success) {
        if (success) onSuccess();
        else onFailure(false);
    }
}
