/*
 * Animator listener that sets the binding's tvMore view to GONE when the animation it is attached
 * to ends, removing it from layout.
 */
package com.health.bloodsugar.ui.news

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.health.bloodsugar.databinding.ActivityNewsOriginalBinding

class HideMoreListener(private val binding: ActivityNewsOriginalBinding) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        binding.tvMore.visibility = View.GONE
    }
}
