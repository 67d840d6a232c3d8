/*
 * Toggles the description between a three-line cap and an expanded state, swapping the button
 * label and logging which way the user went.
 */
package com.health.bloodsugar.business.meditation.ui

import android.view.View
import com.health.bloodsugar.databinding.ActivityMeditationDetailsBinding
import com.health.bloodsugar.track.EventReport
import com.healthapplines.healthsense.bloodsugarhub.R

internal class ReadMoreClickListener(
    private val binding: ActivityMeditationDetailsBinding) : (View) -> Unit {

    override fun invoke(it: View) {
        val moreText = binding.tvMore
        val descText = binding.tvDesc
        // Only an exact cap of 3 counts as collapsed. Any other value, such as the 100 set here or
        // by PreDrawRunnable, makes the next tap collapse.
        if (descText.maxLines == 3) {
            EventReport.logEvent("Meditation_Course_IntroMore_Click")
            moreText.setText(R.string.App_RecipeContent31)
            descText.setMaxLines(100)
        } else {
            EventReport.logEvent("Meditation_Course_IntroClose_Click")
            moreText.setText(R.string.App_More)
            descText.setMaxLines(3)
        }

        // Forces a new measure so the changed line cap takes effect.
        descText.requestLayout()
    }
}
