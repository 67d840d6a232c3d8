/*
 * A WorkManager job that passes "Live_Work" to CustomApp.logHourlyEvent, then calls
 * PushControl.triggerPush with PushSource.Work. It returns success whenever those calls return
 * normally.
 */
package com.health.bloodsugar

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.health.bloodsugar.notify.PushControl
import com.health.bloodsugar.notify.model.PushSource

class LiveWork(
    private val context: Context, parameters: WorkerParameters
) : Worker(context, parameters) {
    override fun doWork(): Result {
        CustomApp.logHourlyEvent("Live_Work")
        PushControl.triggerPush(context = context, source = PushSource.Work)
        return Result.success()
    }

}
