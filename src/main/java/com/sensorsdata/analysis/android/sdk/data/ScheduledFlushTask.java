/*
 * Scheduler-thread step of flushIfNetworkAvailable: resets scheduleCount and arms a delayed flush
 * unless an upload is already in flight.
 */
package com.sensorsdata.analysis.android.sdk.data;

public final class ScheduledFlushTask implements Runnable {

    public final FlushManager manager;

    public final int delayMillis;

    public final int flushCode;

    public ScheduledFlushTask(FlushManager manager, int delayMillis, int flushCode) {
        this.manager = manager;
        this.delayMillis = delayMillis;
        this.flushCode = flushCode;
    }

    @Override
    public final void run() {
        manager.scheduleCount = 0;
        // During an upload no flush is armed, so this request is dropped.
        if (!manager.flushing.get()) {
            manager.scheduleFlush(delayMillis, flushCode);
        }
    }
}
