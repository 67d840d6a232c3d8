/*
 * Passes a tap on to the ivCollectNotnoise view through performClick, so another view reuses that
 * view's click handling.
 */
package com.health.bloodsugar.ui.sleep.monitor

import android.view.View
import com.health.bloodsugar.databinding.ActivitySleepMonitorBinding

internal class CollectNotNoiseClick(
    private val binding: ActivitySleepMonitorBinding
) : (View) -> Unit {

    override fun invoke(view: View) {
        binding.ivCollectNotnoise.performClick()
    }

}
