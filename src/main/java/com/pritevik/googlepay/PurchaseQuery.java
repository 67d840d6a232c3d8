/*
 * A queued task that asks the store for the owned purchases of one product type and passes them to
 * its listener. When setup fails, the listener gets the response code and an empty list instead.
 */
package com.pritevik.googlepay;

import androidx.annotation.NonNull;

import com.pritevik.googlepay.BillingManager.BillingConnection;
import com.pritevik.googlepay.listener.IOnPurchases;

public class PurchaseQuery implements BillingTask {
    @NonNull
    public final IOnPurchases listener;
    @NonNull
    public final String productType;
    public PurchaseQuery(@NonNull String productType, @NonNull IOnPurchases listener, String tag) {
        this.productType = productType;
        this.listener = listener;
    }
    @Override
    public final void run(BillingConnection billingConnection) {
        // Runs only after setup has succeeded, either from the queue or directly when already
        // connected.
        billingConnection.queryPurchases(this);
    }
    @Override
    public final void fail(int responseCode) {
        listener.onPurchases(responseCode, productType, java.util.Collections.emptyList());
    }
}
