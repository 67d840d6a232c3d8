/*
 * Final step of the start check: with permission it launches the prepared monitor intent, and
 * without permission it opens the permission guide screen instead.
 */
package com.health.bloodsugar.ui.sleep.monitor

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

internal class StartSleepMonitorResult(
    private val activity: AppCompatActivity,
    private val intent: Intent,
    private val openFrom: SleepMonitorActivity.OpenFrom
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) {
            activity.startActivity(intent)
        } else {
            val intent = Intent(activity, SleepPermissionGuideActivity::class.java)
            // The origin is stored as its enum ordinal under key_from, so reordering the OpenFrom
            // constants changes the number sent.
            intent.putExtra("key_from", openFrom.ordinal)
            activity.startActivity(intent)
        }
    }

}
