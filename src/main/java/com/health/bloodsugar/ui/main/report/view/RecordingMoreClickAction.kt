/*
 * Click handler that logs the tap and opens SleepSoundActivity for this view's sleep session. It
 * passes the session id and its start and end times as intent extras.
 */
package com.health.bloodsugar.ui.main.report.view

import android.content.Context
import android.content.Intent
import android.view.View
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.record.activity.SleepSoundActivity

class RecordingMoreClickAction(
    private val context: Context,
    private val view: SleepRecordAssemblyView
) : (View) -> Unit {
    override fun invoke(vw: View) {
        // 跳转到录音页面
        EventReport.reportEvent("Report_Recording_More_Click")
        // The values are read from the view at click time, so they match the session shown now.
        val sleepId = view.sleepId
        val startTime = view.startTime
        val endTime = view.endTime
        // These extra keys must match the keys SleepSoundActivity reads, or it will find no value
        // under them.
        val intent = Intent(context, SleepSoundActivity::class.java).apply {
            putExtra("intent_key_sleep_id", sleepId)
            putExtra("intent_key_start_time", startTime)
            putExtra("intent_key_end_time", endTime)
        }
        context.startActivity(intent)
    }
}
