/*
 * Handles an alarm broadcast by logging it, recording an hourly "Live_Alarm" event, and asking
 * PushControl to show a push with the alarm source; the incoming intent is not read.
 */
package com.health.bloodsugar.notify.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.notify.PushControl
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.utils.logDebugWithTag

class AlarmReceiver:BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        logDebugWithTag("=AlarmReceiver=", PushControl.TAG)
        CustomApp.logHourlyEvent("Live_Alarm")
        PushControl.showPush(context, PushSource.ActionAlarm)
    }
}
