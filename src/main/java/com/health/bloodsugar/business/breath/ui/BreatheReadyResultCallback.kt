/*
 * Reacts to the result handed back to BreatheReadyActivity from a launched screen, with the mode
 * fixed at construction choosing the reaction.
 */
package com.health.bloodsugar.business.breath.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class BreatheReadyResultCallback(
    private val activity: BreatheReadyActivity,
    private val mode: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            MODE_CLOSE -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // Breathing starts only on RESULT_OK with KEY_FINISH equal to 1001; a missing
                    // intent or extra gives null or 0, so nothing happens.
                    if (result.data?.getIntExtra("KEY_FINISH", 0) == 1001) {
                        activity.startBreathing()
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.updateBreatherType()
                }
            }
        }
    }

    companion object {
        const val MODE_CLOSE = 0
    }
}
