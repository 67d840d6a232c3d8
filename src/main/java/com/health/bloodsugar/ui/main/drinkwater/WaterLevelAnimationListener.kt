/*
 * Updates the total-water label on every animation frame with a value that moves from totalWater
 * toward totalWater plus delta, reaching the top when the animated value equals pivot.
 */
package com.health.bloodsugar.ui.main.drinkwater

import android.animation.ValueAnimator
import com.health.bloodsugar.utils.CapacityUnitUtil
import kotlin.math.abs

class WaterLevelAnimationListener(private val activity: WaterActivity,
                                  private val delta: Float,
                                  private val pivot: Float,
                                  private val rangeStart: Float,
                                  private val rangeEnd: Float):
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // For example, with totalWater 1000, delta 200, a range of 0 to 1 and pivot 1, the value
        // 0.5 shows 1100 and the value 1 shows 1200.
        val vo = activity.totalWater + delta * (1 - abs((animator.animatedValue as Float) - pivot).div(abs(rangeStart- rangeEnd)))
        activity.binding.allWaterText.text = CapacityUnitUtil.formatVolume(vo)
    }

}
