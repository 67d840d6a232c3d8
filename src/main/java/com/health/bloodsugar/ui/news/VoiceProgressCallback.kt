/*
 * Moves the seek bar to the current position in seconds and rebuilds the elapsed/total label,
 * converting both values to milliseconds for formatting.
 */
package com.health.bloodsugar.ui.news

import com.health.bloodsugar.databinding.LayoutNewsDetailsVoiceBinding
import com.health.bloodsugar.utils.DateUtils

internal class VoiceProgressCallback(val binding: LayoutNewsDetailsVoiceBinding) : (Int)->Unit{
    override fun invoke(position: Int) {
        binding.seekBar.progress = position
        // At position 30 with max 95, the label is built from 30000 ms and 95000 ms.
        binding.tvTime.text = (DateUtils.formatMinuteSecond(position * 1000L)
                + "/" + DateUtils.formatMinuteSecond(binding.seekBar.max * 1000L))
    }
}
