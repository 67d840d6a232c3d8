/*
 * Runnable that calls refresh on the SleepAnimalActivity given at construction, so the refresh
 * runs later on whichever thread invokes run.
 */
package com.health.bloodsugar.business.animal.activity;

public final class SleepAnimalRefreshTask implements Runnable {
    public final SleepAnimalActivity activity;

    public SleepAnimalRefreshTask(SleepAnimalActivity sleepAnimalActivity) {
        this.activity = sleepAnimalActivity;
    }

    @Override
    public final void run() {
        SleepAnimalActivity.Companion companion = SleepAnimalActivity.Companion;
        activity.refresh();
    }
}
