/*
 * Shows the water screen's notify dialog only for RESULT_OK; cancelled or other results do
 * nothing.
 */
package com.health.bloodsugar.ui.main.drinkwater

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class WaterResultListener(private val activity: WaterActivity): ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.showNotifyDialog()
        }
    }
}
