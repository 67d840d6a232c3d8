package com.pritetix.errors;

public interface ErrorCallback {
    void onError(ErrorCodes errorCode);
}
