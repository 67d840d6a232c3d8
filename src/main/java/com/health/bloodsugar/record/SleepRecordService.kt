package com.health.bloodsugar.record

import android.app.Service
import com.common.android.flowbus.observeEvent
import com.health.bloodsugar.event.SleepTimerEvent
import com.ui.basers.appScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SleepRecordService : Service() {

    override fun onCreate() {
        super.onCreate()
        observeEvent<SleepTimerEvent>(appScope) { e ->
            currentJob?.cancel()
            // Cancelling first means only the latest SleepTimerEvent drives the timer; an event
            // within the 2 s delay replaces the pending one.
            currentJob = appScope.launch {
                delay(2000)
                // e.time is divided by 1000, e.g. 90000 becomes 90.
                doTimerJob(e.time / 1000, 0, this@SleepRecordService)
            }
        }
    }

}
