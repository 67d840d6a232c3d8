/*
 * A View click handler that reports the AI chat export-click event through EventReport.
 */
package com.health.bloodsugar.ui.aidoctor

import android.view.View
import com.health.bloodsugar.track.EventReport

class AiDoctorChatPopAction3: (View) -> Unit {
    override fun invoke(p1: View) {
        EventReport.report("AI_Chat_Export_Click")
    }

}
