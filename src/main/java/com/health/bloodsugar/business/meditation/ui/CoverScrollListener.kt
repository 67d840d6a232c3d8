/*
 * Reacts to app bar scrolling on the detail screen. It fades in the toolbar background, fades the
 * title in or out as the cover leaves or re-enters the screen, and refreshes the play control when
 * the offset changes.
 */
package com.health.bloodsugar.business.meditation.ui

import android.graphics.Rect
import com.google.android.material.appbar.AppBarLayout
import com.health.bloodsugar.databinding.ActivityMeditationDetailsBinding
import com.health.bloodsugar.ui.widget.appbarlayout.AppBarStateChangeListener
import kotlin.math.abs
import kotlin.math.min

class CoverScrollListener(private val activity: MeditationDetailsActivity,
                          private val binding: ActivityMeditationDetailsBinding
) : AppBarStateChangeListener() {

    override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
    }

    override fun onOffsetPercent(appBarLayout: AppBarLayout, verticalOffsetPercent: Float) {
        val percent = abs(verticalOffsetPercent)
        // Alpha rises 1.6 times as fast as the offset: 0.5 collapsed gives 0.8, and from 0.625 on
        // it is capped at 1.
        binding.ivToolbarBg.alpha = min(percent + 0.6f * percent, 1f)

        val visibleRect = Rect()
        appBarLayout.getHitRect(visibleRect)
        // visibleRect is overwritten with the cover's on-screen rect. The result is false once the
        // cover has scrolled fully out of view.
        val coverVisible = binding.ivCover.getGlobalVisibleRect(visibleRect)
        binding.tvNameTitle.run {
            if (!coverVisible) {
                // The tag records the title's shown state, so each fade starts once per transition
                // rather than on every offset callback.
                if (tag == null) {
                    tag = true
                    animate().alpha(1f).start()
                }
            } else {
                if (tag == true) {
                    tag = null
                    animate().alpha(0f).start()
                }
            }
        }
        // The signed value stored on the activity skips refreshes when the same offset repeats.
        if (verticalOffsetPercent != activity.offsetRatio) {
            activity.offsetRatio = verticalOffsetPercent
            binding.viewPlayControl.refresh()
        }
    }
}
