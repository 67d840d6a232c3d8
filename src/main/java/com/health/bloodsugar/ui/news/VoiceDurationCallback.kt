/*
 * Takes the audio length in seconds, switches both voice buttons to the pause icon, and resets the
 * seek bar and time label to the start.
 */
package com.health.bloodsugar.ui.news

import com.health.bloodsugar.databinding.LayoutNewsDetailsVoiceBinding
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R

internal class VoiceDurationCallback(
    private val binding: LayoutNewsDetailsVoiceBinding,
    private val activity: NewsDetailsActivity2
) : (Int) -> Unit {

    override fun invoke(duration: Int) {
        binding.ivPlay.setImageResource(R.drawable.svg_details_pause)
        activity.binding.ivVoice.setImageResource(R.drawable.svg_details_pause)
        val seekBar = binding.seekBar
        // Max and progress count whole seconds, so a 95-second clip gives max 95, and the label
        // formats 0 ms over 95000 ms.
        seekBar.max = duration
        seekBar.progress = 0
        binding.tvTime.text =
            (DateUtils.formatMinuteSecond(0L.toLong()) + "/" +
                    DateUtils.formatMinuteSecond(seekBar.max * 1000L))
    }
}
