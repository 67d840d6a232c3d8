/*
 * Handles the result of a launched activity, with kind deciding what target is cast to. For kind 0
 * it is treated as RecordMoodReminderAssemblyView, and its reminder states are refreshed. Any
 * other kind treats it as RecordTagAndContentActivity and applies the returned tag and record
 * time. Nothing happens unless the result code is RESULT_OK. If a target's type does not match its
 * kind, the cast throws.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import android.app.Activity
import android.view.KeyEvent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class RecordResultCallback(val target: KeyEvent.Callback, val kind: Int): ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when(kind) {
            0 -> {
                val view = target as RecordMoodReminderAssemblyView
                val r = result as ActivityResult
                if (r.resultCode == Activity.RESULT_OK) {
                    view.updateReminderStates()
                }
            }
            else -> {
                val activity = target as RecordTagAndContentActivity
                val r = result as ActivityResult
                if (r.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    val tag = intent?.getStringExtra("key_from_select_tag")
                    // -1L means no record time was returned
                    val recordTime = intent?.getLongExtra("key_from_record_time", -1L) ?: -1L
                    // A missing or empty tag leaves the current mood untouched.
                    if (!tag.isNullOrEmpty()) {
                        val viewModel = activity.viewModel
                        viewModel.resetMood(tag)
                    }
                    if (recordTime != -1L) {
                        // If record is null, no time is stored, but refreshRecordTime still runs.
                        activity.viewModel.record?.recordTime = recordTime
                        activity.refreshRecordTime()
                    }
                }
            }
        }
    }
}
