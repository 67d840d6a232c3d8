/*
 * Names in-app products that are consumed or not, and subscriptions.
 */
package com.pritevik.googlepay.model;

public enum PayProductType {
    INAPP_CONSUME, INAPP_NON_CONSUME, SUBS
}
