package com.pritevik.googlepay.model;

/** A verified purchase that still has to be consumed or acknowledged with the store. */
public class AckGoogleParams {
    public String productId;
    public String productType;
    public String purchaseToken;

    public AckGoogleParams(String productId, String productType, String purchaseToken) {
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
