/*
 * Opens the sleep report from whichever activity is on top, if one exists.
 */
package com.health.bloodsugar.ui.sleep.subsleepmain

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.ui.main.report.SubSleepReportActivity

internal object OpenSleepReportClick : ((View) -> Unit) {
    override fun invoke(p1: View) {
        CtxActivityManger.getTopActivity()?.let {
            // The top activity must be an AppCompatActivity, or this cast throws.
            SubSleepReportActivity.start(it as AppCompatActivity)
        }
    }
}
