// Stands in for the TradPlus SDK's TPError: why an adapter could not load.
package com.tradplus.ads.base.common;

public class TPError {
    private final String errorCode;

    public TPError(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
