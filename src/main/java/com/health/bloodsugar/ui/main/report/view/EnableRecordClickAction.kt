/*
 * Click handler that asks for the microphone permission when it is missing. It logs which screen
 * the tap came from, and RecordAudioPermissionCallback handles the result.
 */
package com.health.bloodsugar.ui.main.report.view

import android.content.Context
import android.view.View
import com.health.bloodsugar.track.EventReport
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

class EnableRecordClickAction(
    private val context: Context,
    private val view: SleepRecordAssemblyView
) : (View) -> Unit {
    override fun invoke(vw: View) {
        // 检查权限
        val perms = listOf(Permission.RECORD_AUDIO)
        // If the permission is already granted, the click does nothing.
        if (!XXPermissions.isGranted(context, *perms.toTypedArray())) {
            // A source of 0 logs the report-page event, and any other value logs the
            // recording-page event.
            if (view.source == 0) {
                EventReport.reportEvent("Report_EnableRecord_Click")
            } else {
                EventReport.reportEvent("Report_RecordingPage_EnableRecord_Click")
            }

            // 请求权限
            XXPermissions.with(context)
                .permission(Permission.RECORD_AUDIO)
                .request(RecordAudioPermissionCallback(context, view))
        }
    }
}
