/*
 * Listener with optional start and stop hooks, both doing nothing by default.
 */
package com.sensorsdata.analysis.android.sdk.listener;

/**
 * 功能事件监听器
 */
public interface SAFunctionListener {
    default void onStart() {}

    default void onStop() {}
}
