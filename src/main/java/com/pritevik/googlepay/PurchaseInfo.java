/*
 * Purchase record that BillingManager.buildPurchaseInfo builds and hands to
 * PayHttpClient.enqueueRequest. The pay server's reply to it decides whether the listeners see the
 * purchase as confirmed. Gson writes the annotated fields under their serialized names, and
 * productType under its own field name.
 */
package com.pritevik.googlepay;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class PurchaseInfo {
    @SerializedName("ebx6")
    public String productId;
    @SerializedName("buu1")
    public String developerPayload;
    @SerializedName("os0d")
    public int restoreMode;
    @SerializedName("t295")
    public String packageName;
    @SerializedName("avv4")
    public String purchaseToken;
    @SerializedName("vaj0")
    public String orderId;
    @SerializedName("i33o")
    public String userId;
    public String productType;

    /**
     * restoreMode is the value startPurchase stored for the purchase's key: 1 for a restore, 0
     * when nothing was stored.
     */
    public PurchaseInfo(String packageName, String productId, String purchaseToken, String orderId, String developerPayload, int restoreMode, String productType, long userId) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.productId = productId;
        this.developerPayload = developerPayload;
        this.purchaseToken = purchaseToken;
        this.restoreMode = restoreMode;
        // Stored as decimal text: user id 42 becomes "42", and an unset id becomes "0".
        this.userId = String.valueOf(userId);
        this.productType = productType;
    }
    public PurchaseInfo() {}
    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (other instanceof PurchaseInfo) {
            String purchaseTokenOther = ((PurchaseInfo) other).purchaseToken;
            return !(purchaseTokenOther == null || !purchaseTokenOther.equals(this.purchaseToken));
        }
        return false;
    }
}
