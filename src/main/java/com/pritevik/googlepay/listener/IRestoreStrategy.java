package com.pritevik.googlepay.listener;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Picks the product to restore among the owned purchases; null or empty when there is none. */
public interface IRestoreStrategy {
    String selectProductId(List<Purchase> owned, String productId);
}
