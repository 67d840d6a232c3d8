/*
 * Passes every scroll change of the watched view to the history activity's checkShowNative,
 * ignoring all offsets.
 */
package com.health.bloodsugar.ui.main.drinkwater

import android.view.View

class HistoryScrollListener(private val activity: WaterHistoryActivity): View.OnScrollChangeListener {

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        activity.checkShowNative()
    }
}
