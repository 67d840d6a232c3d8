/*
 * Runs when voice playback finishes. It sets playCompleted on the activity and resets both the
 * inline ivPlay and the activity's ivVoice button to the play icon.
 */
package com.health.bloodsugar.ui.news

import com.health.bloodsugar.databinding.LayoutNewsDetailsVoiceBinding
import com.healthapplines.healthsense.bloodsugarhub.R

internal class VoiceCompletedCallback(
     private val binding: LayoutNewsDetailsVoiceBinding,
     private val activity: NewsDetailsActivity2
) : () -> Unit {
    override fun invoke() {
        activity.playCompleted = true
        binding.ivPlay.setImageResource(R.drawable.svg_details_play)
        activity.binding.ivVoice.setImageResource(R.drawable.svg_details_play)
    }
}
