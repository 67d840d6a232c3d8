/*
 * Checks the description once it is laid out. If it fits in two lines or fewer, the read-more
 * toggle is hidden and the line cap is lifted.
 */
package com.health.bloodsugar.business.meditation.ui

import android.view.View
import androidx.core.view.isVisible
import com.health.bloodsugar.databinding.ActivityMeditationDetailsBinding
import com.healthapplines.healthsense.bloodsugarhub.R

class PreDrawRunnable(
    private val view: View,
    private val binding: ActivityMeditationDetailsBinding
) : Runnable {
    override fun run() {
        binding.apply {
            // TextView.layout is null until a layout pass has happened, so this must only run
            // after the view is laid out.
            if (tvDesc.layout.lineCount <= 2) {
                tvMore.setText(R.string.App_RecipeContent31)
                tvMore.isVisible = false
                tvDesc.setMaxLines(100)
                tvDesc.requestLayout()
            }
        }

    }
}
