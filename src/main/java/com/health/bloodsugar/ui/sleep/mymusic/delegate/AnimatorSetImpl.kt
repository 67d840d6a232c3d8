/*
 * Keeps one endlessly spinning rotation animator per caller id, so a refresh icon can be started,
 * restarted and stopped for each item on its own. startAnimation swaps the refresh drawable into
 * the view, replaces any animator stored under that id and records the id as current.
 * stopAnimation ends the animator for a given id, or for the current id when passed null.
 * cancelAll ends and drops every stored animator.
 */
package com.health.bloodsugar.ui.sleep.mymusic.delegate

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatImageView

import com.healthapplines.healthsense.bloodsugarhub.R

import java.util.HashMap

class AnimatorSetImpl : IDownloadAnimatorSet {

    private val animators: HashMap<Int, ObjectAnimator> = HashMap()
    /**
     * Stays -1 until the first startAnimation, so stopAnimation(null) before then matches nothing.
     */
    private var currentId: Int = -1
    override fun cancelAllAnimator() = cancelAll()

    fun release() = cancelAll()

    fun cancelAll() {
        animators.forEach {
            it.value.end()
        }
        animators.clear()
    }

    override fun startAnimation(backgroundView: AppCompatImageView,selfId: Int): ObjectAnimator {
        currentId = selfId
        if (animators.containsKey(selfId)) {
            // The old animator for this id is cancelled before a new one takes its slot, so it
            // does not keep running after it is no longer stored.
            val objectAnimator = animators.remove(selfId)
            objectAnimator?.cancel()
        }
        // One full turn from 0 to 360 degrees every 1000 ms at constant speed, repeating until end
        // or cancel is called.
        val objectAnimator = ObjectAnimator.ofFloat(backgroundView, View.ROTATION, *floatArrayOf(0f, 360f))
        objectAnimator.duration = 1000
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.repeatCount = ValueAnimator.INFINITE
        objectAnimator.repeatMode = ValueAnimator.RESTART
        backgroundView.setImageResource(R.drawable.svg_refresh)
        animators[selfId] = objectAnimator
        if (!objectAnimator.isRunning) {
            objectAnimator.start()
        }
        return objectAnimator
    }

    override fun stopAnimation(selfId: Int?) {
        val index = selfId ?: currentId
        if (animators.containsKey(index)) {
            val objectAnimator = animators[index]
            objectAnimator?.end()
            animators.remove(index)
        }
    }
}
