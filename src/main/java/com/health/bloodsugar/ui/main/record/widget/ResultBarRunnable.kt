/*
 * Applies glucose bar-chart data to a ResultBarView when run: action 0 goes through
 * postGlucoseData, and any other action sets the data directly on the bar.
 */
package com.health.bloodsugar.ui.main.record.widget

import com.health.bloodsugar.ui.glucose.record.widget.BarChartData

class ResultBarRunnable(val view: ResultBarView, val data: BarChartData, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                view.postGlucoseData(data)
            }
            else -> {
                view.glucoseBarBindingOf().viewBar.setData(data)
            }
        }
    }
}
