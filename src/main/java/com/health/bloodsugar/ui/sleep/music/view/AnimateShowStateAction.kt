/*
 * Slides the control view along its Y translation to show or hide it. invoke builds a 500 ms
 * accelerate-decelerate ObjectAnimator, and ShowStateAnimatorListener applies the final visibility
 * when the animation ends.
 */
package com.health.bloodsugar.ui.sleep.music.view

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.health.bloodsugar.utils.logDebugWithTag

internal class AnimateShowStateAction(
    private val visible: Boolean,
    private val controlView: MusicPlayControlViewNew,
) : () -> Unit {
    override fun invoke() {
        val visible = visible
        // Showing animates from the collapsed height to 0, and hiding animates from 0 to the
        // collapsed height. With a collapsed height of 150 px, showing moves the view from 150 to
        // 0.
        val startHeight =
            if (visible) MusicPlayControlViewNew.getCollapsedHeight(controlView)
            else 0F
        val endHeight =
            if (visible) 0F
            else MusicPlayControlViewNew.getCollapsedHeight(controlView)
        if (controlView.isLogEnabled) {
            logDebugWithTag("PlayControlViewNew=======================changeShowState===\u5f00\u59cb\u52a8\u753b", "BooldLog")
        }
        val listener = ShowStateAnimatorListener(
            controlView,
            visible
        )
        ObjectAnimator.ofFloat(
            controlView,
            View.TRANSLATION_Y,
            startHeight,
            endHeight
        ).apply {
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
            addListener(listener)
            start()
        }
    }
}
