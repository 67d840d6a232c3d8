/*
 * Clickable span for permission text. A tap logs the event and opens the record permission
 * settings screen, and the span is drawn in the flavor's color with no underline.
 */
package com.health.bloodsugar.ui.sleep.monitor

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.track.EventReport

class SleepPermissionClickableSpan(
    private val activity: SleepMonitorActivity
) : ClickableSpan() {
    
    override fun onClick(view: View) {
        EventReport.reportEvent("RecordeSleep_EnableRecord_Click")
        PermissionRecordSettingActivity.start(activity)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call applies the default link styling first; the two lines after it override
        // the color and the underline.
        super.updateDrawState(ds)
        ds.color = CustomApp.flavorCommon.colorFor(activity)
        ds.isUnderlineText = false
    }
}
