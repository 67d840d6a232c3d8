package com.health.bloodsugar.ui.sleep.mymusic.delegate

import android.animation.ObjectAnimator

import androidx.appcompat.widget.AppCompatImageView

/**
 * Rotation animations are keyed by selfId so several views can spin at once; a null selfId leaves
 * the choice to the implementation.
 */
interface IDownloadAnimatorSet {
    fun startAnimation(backgroundView: AppCompatImageView,selfId: Int): ObjectAnimator
    fun stopAnimation(selfId: Int?)

    /** Ends every running animation (the owner goes away). */
    fun cancelAllAnimator() {}
}
