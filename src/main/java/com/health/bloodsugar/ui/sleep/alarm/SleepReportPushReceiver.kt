/*
 * A broadcast receiver bound to one SleepReportPushActivity. It ignores screen-on and screen-off
 * broadcasts. When the user unlocks the device, it starts a coroutine in appScope that waits 300
 * ms and then finishes the activity.
 */
package com.health.bloodsugar.ui.sleep.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ui.basers.appScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SleepReportPushReceiver(private val activity: SleepReportPushActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // The screen-on and screen-off branches take no action.
        if (Intent.ACTION_SCREEN_ON == action) {
        } else if (Intent.ACTION_SCREEN_OFF == action) {
        } else if (Intent.ACTION_USER_PRESENT == action) {
            // Close the screen shortly after the device is unlocked
            appScope.launch {
                // The 300 ms pause runs on appScope rather than on the receiver's callback thread.
                delay(300)
                activity.finish()
            }
        }
    }
}
