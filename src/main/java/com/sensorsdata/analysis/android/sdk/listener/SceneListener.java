/*
 * Two callbacks, one for each direction of the app's visibility change.
 */
package com.sensorsdata.analysis.android.sdk.listener;

/** Told when the app comes to the foreground or goes to the background. */
public interface SceneListener {
    void onEnterForeground();

    void onEnterBackground();
}
