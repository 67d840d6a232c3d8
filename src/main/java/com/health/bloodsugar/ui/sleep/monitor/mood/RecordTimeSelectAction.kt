/*
 * Stores a picked record time on the view model's record and refreshes the time display.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

class RecordTimeSelectAction(private val activity: RecordTagAndContentActivity) :
    (Long) -> Unit {
    override fun invoke(it: Long) {
        activity.viewModel.recordMood?.apply {
            recordTime = it
        }
        activity.refreshRecordTime()

    }

}
