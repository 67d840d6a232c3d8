package com.pritevik.googlepay;

import com.pritevik.googlepay.BillingManager.BillingConnection;

/**
 * Work that needs a connected BillingConnection. It is queued until setup succeeds.
 */
public interface BillingTask {
    void run(BillingConnection billingConnection);

    /** Setup failed with [responseCode]: the task is answered without a store. */
    default void fail(int responseCode) {
    }
}
