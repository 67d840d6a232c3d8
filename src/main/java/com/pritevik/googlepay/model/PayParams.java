/*
 * Carries the parameters of one purchase request: a product type fixed at construction, plus a
 * product id and restore mode set through chained setters that each return this same instance.
 */
package com.pritevik.googlepay.model;

import com.pritevik.googlepay.listener.IRestoreStrategy;

/** What to buy. Restore mode 1 restores an owned purchase instead of buying. */
public class PayParams {
    private final String productType;
    private String productId;
    /**
     * Defaults to 0 when restoreMode is never called.
     */
    private int restoreMode;
    private IRestoreStrategy restoreStrategy;

    public PayParams(String productType) {
        this.productType = productType;
    }

    public PayParams productId(String productId) {
        this.productId = productId;
        return this;
    }

    public PayParams restoreMode(int restoreMode) {
        this.restoreMode = restoreMode;
        return this;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductId() {
        return productId;
    }

    public int getRestoreMode() {
        return restoreMode;
    }

    public IRestoreStrategy getRestoreStrategy() {
        return restoreStrategy;
    }
}
