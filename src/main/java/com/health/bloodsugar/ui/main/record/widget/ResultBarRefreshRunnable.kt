/*
 * Runs one of two updates on a ResultBarView: action 0 hands the rate data to postRateData, and
 * any other action binds it directly to the bar with false.
 */
package com.health.bloodsugar.ui.main.record.widget

import com.health.bloodsugar.ui.rate.record.widget.BarChartData

class ResultBarRefreshRunnable(val view: ResultBarView, val data: BarChartData, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                view.postRateData(data)
            }

            else -> {
                view.rateBarBindingOf().viewBar.bindData(data, false)
            }
        }
    }
}
