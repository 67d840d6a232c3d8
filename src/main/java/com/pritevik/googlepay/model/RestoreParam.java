/*
 * Wraps the AckGoogleParams of one restored purchase, set once in the constructor and never
 * changed.
 */
package com.pritevik.googlepay.model;

/** One restored purchase to verify. */
public class RestoreParam {
    private final AckGoogleParams googleParams;

    public RestoreParam(AckGoogleParams googleParams) {
        this.googleParams = googleParams;
    }

    public AckGoogleParams getGoogleParams() {
        return googleParams;
    }
}
