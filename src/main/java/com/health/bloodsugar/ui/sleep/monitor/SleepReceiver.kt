/*
 * Receives sleep classification broadcasts from the Play services sleep API and passes the
 * extracted events to SleepMonitorController.
 */
package com.health.bloodsugar.ui.sleep.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.location.SleepClassifyEvent

class SleepReceiver : BroadcastReceiver() {

    companion object {

    }

    override fun onReceive(context: Context, intent: Intent) {
        Log.d("SleepReceiver", "SleepClassifyEvent onReceive(): " + intent)
        // Intents that carry no sleep classify events are logged and otherwise ignored.
        if (SleepClassifyEvent.hasEvents(intent)) {
            val events = SleepClassifyEvent.extractEvents(intent)

            Log.d("SleepReceiver", "SleepClassifyEvent List: " + events)
            SleepMonitorController.recordSleepClassifyEvent(events)
        }
    }
}
