/*
 * A queued task that asks the store for the purchase history of in-app products and gives the
 * records to its listener as Purchase objects. When setup fails, the listener gets the response
 * code and an empty list.
 */
package com.pritevik.googlepay;

import androidx.annotation.NonNull;
import com.pritevik.googlepay.BillingManager.BillingConnection;
import com.pritevik.googlepay.listener.IOnPurchases;

public class InAppQuery implements BillingTask {
    @NonNull
    public final IOnPurchases listener;
    @NonNull
    public final String productType;
    public InAppQuery(@NonNull IOnPurchases mergedSubsAndCache) {
        // The type is always "inapp"; this query has no subscription variant.
        productType = "inapp";
        listener = mergedSubsAndCache;
    }
    @Override
    public final void run(BillingConnection manager) {
        manager.queryPurchaseHistory(this);
    }
    @Override
    public final void fail(int responseCode) {
        listener.onPurchases(responseCode, productType, java.util.Collections.emptyList());
    }
}
