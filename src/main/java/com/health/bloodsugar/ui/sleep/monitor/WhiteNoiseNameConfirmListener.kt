/*
 * Name-dialog listener: confirming starts recording on the activity without using the entered
 * name, and dismissing does nothing.
 */
package com.health.bloodsugar.ui.sleep.monitor

import com.health.bloodsugar.ui.sleep.noise.dialog.WhiteNoiseInputNameDialog

class WhiteNoiseNameConfirmListener(
    private val activity: SleepMonitorActivity
)  : WhiteNoiseInputNameDialog.OnConfirmListener {
    override fun onConfirm(name: String) {
        activity.startRecording()
    }

    override fun onDismiss() {
    }
}
