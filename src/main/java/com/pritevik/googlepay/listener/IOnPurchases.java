package com.pritevik.googlepay.listener;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Purchases of one product type as the store returned them. */
public interface IOnPurchases {
    void onPurchases(int responseCode, String type, List<Purchase> purchases);
}
