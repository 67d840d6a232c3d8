/*
 * A mutable holder for a subscription change, filled through its setters; until they are called,
 * mode is 0 and the old token is null.
 */
package com.pritevik.googlepay.model;

/** A subscription change: [mode] is the store's replacement mode, [oldProductToken] the replaced purchase. */
public class UpOrDownParams {
    private int mode;
    private String oldProductToken;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getOldProductToken() {
        return oldProductToken;
    }

    public void setOldProductToken(String oldProductToken) {
        this.oldProductToken = oldProductToken;
    }
}
