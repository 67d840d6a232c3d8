/*
 * Turns the dismissed notification's id extra into a type by multiplying by 1000, with a missing
 * extra or null intent giving 0. For example, an extra of 3 gives 3000. Dismissing a wake-up or
 * going-to-bed notification also stops the alarm sound. Every type, including 0, is passed to
 * NotificationHelper.checkReset.
 */
package com.health.bloodsugar.ui.sleep.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.health.bloodsugar.notify.NotificationHelper
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.ui.sleep.alarm.AlarmSoundPlay

class NotificationDismissedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val type =
            (intent?.getIntExtra(context.packageName + ".notificationId", 0) ?: 0) * 1000
        if (type == PushType.SLEEP_WAKEUP.notifyId * 1000
            || type == PushType.SLEEP_GOINGTOBED.notifyId * 1000
        ) {
            AlarmSoundPlay.stop()
        }
        NotificationHelper.checkReset(type)
    }
}
