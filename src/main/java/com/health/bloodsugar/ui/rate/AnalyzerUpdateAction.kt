/*
 * Writes the given heart-rate value into the bpm text view as a decimal string when invoked.
 */
package com.health.bloodsugar.ui.rate

import com.health.bloodsugar.databinding.ActivityHeartRateBinding

/**
 * 心率数值更新回调
 */
class AnalyzerUpdateAction(
    private val binding: ActivityHeartRateBinding,
    private val heartRate: Int
) {
    operator fun invoke() {
        binding.tvBpm.text = heartRate.toString()
    }
}
