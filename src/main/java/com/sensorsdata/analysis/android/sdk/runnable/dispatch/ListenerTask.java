/*
 * A Runnable that calls onStart on the stored listener, on whichever thread runs it; the listener
 * must not be null.
 */
package com.sensorsdata.analysis.android.sdk.runnable.dispatch;

import com.sensorsdata.analysis.android.sdk.listener.SAFunctionListener;

/** Tells [listener] that reporting has started. */
public final class ListenerTask implements Runnable {
    public final SAFunctionListener listener;
    public final int type;

    public ListenerTask(SAFunctionListener listener, int type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void run() {
        listener.onStart();
    }
}
