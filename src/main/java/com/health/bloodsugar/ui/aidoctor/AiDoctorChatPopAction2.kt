/*
 * A View click handler that reports the AI chat delete-click event through EventReport.
 */
package com.health.bloodsugar.ui.aidoctor

import android.view.View
import com.health.bloodsugar.track.EventReport

class AiDoctorChatPopAction2: (View) -> Unit {
    override fun invoke(p1: View) {
        EventReport.report("AI_Chat_Delete_Click")
    }

}
