/*
 * Forwards a click to the emoji image, so this view triggers the same handler as tapping the
 * emoji.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import android.view.View
import com.health.bloodsugar.databinding.ActivityRecordTagAndContent2Binding

/**
 * emoji 点击
 */
class OpenTextClickAction(private val binding: ActivityRecordTagAndContent2Binding) :
    (View) -> Unit {

    override fun invoke(it: View) {
        binding.emojiImage.performClick()
    }

}
