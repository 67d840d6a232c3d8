/*
 * Runnable posted to the main thread that calls onError on the helper's state listener.
 */
package com.health.bloodsugar.record;

class ErrorNotifier implements Runnable {
    public final SleepRecordHelper helper;

    public ErrorNotifier(SleepRecordHelper helper, String file) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        helper.stateListener.onError();
    }
}
