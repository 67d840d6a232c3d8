/*
 * Runnable that toggles the day fragment's current part: mode 0 activates it, and every other
 * mode, negatives included, deactivates it.
 */
package com.health.bloodsugar.ui.main.report

class SleepReportDayDelayedRunnable(private val fragment: SleepReportDayFragment, private val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> fragment.setCurrentPartActive(true)
            1 -> fragment.setCurrentPartActive(false)
            2 -> fragment.setCurrentPartActive(false)
            else -> fragment.setCurrentPartActive(false)
        }
    }
}
