/*
 * Scroll-change listener whose callback ignores all four scroll positions and only loads the
 * activity's companion object into a local.
 */
package com.health.bloodsugar.ui.rate.record;

import android.view.View;

public final class RateHistoryScrollListener implements View.OnScrollChangeListener {

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        RecordRateHistoryActivity.Companion companion = RecordRateHistoryActivity.Companion;
    }
}
