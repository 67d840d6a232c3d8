package com.health.bloodsugar.ui.sleep.monitor.mood

/**
 * Zero-argument callback; the deletion itself happens in the view model.
 */
class DeleteRecordMoodAction(private val activity: RecordTagAndContentActivity) :
    () -> Unit {
    override fun invoke() {
        activity.getViewModel().deleteRecordMood()
    }

}
