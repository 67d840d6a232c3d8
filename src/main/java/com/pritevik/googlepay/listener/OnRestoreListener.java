package com.pritevik.googlepay.listener;

import com.pritevik.googlepay.model.RestoreParam;

import java.util.List;

/** Result of a restore: the purchases to verify, none, or a failure. */
public interface OnRestoreListener {
    void onRestoreParams(List<RestoreParam> restoreParams);

    void onNoOrder();

    void onFailure();
}
