/*
 * Positions the water animation view from the day's progress, or for any other action type calls
 * checkShowNative on the history screen. The activity must match the branch or the cast throws.
 */
package com.health.bloodsugar.ui.main.drinkwater

import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.utils.AnimationUtil

class WaterRefreshRunnable(private val activity: BaseActivity<*>, private val actionType: Int): Runnable {

    companion object {
        const val WATER_REFRESH = 0
    }

    override fun run() {
        when (actionType) {
            WATER_REFRESH -> {
                (activity as WaterActivity).apply {
                    val viewHeight = binding.waterAnimation.height - binding.bottomLayout.height
                    val percent = totalWater / dailyGoal
                    // The offset shrinks as progress grows and is capped at 100%. For example,
                    // viewHeight 600, totalWater 1000 and dailyGoal 2000 give 600 − 300 = 300.
                    val height = viewHeight - viewHeight * if (percent > 1f) 1f else percent
                    AnimationUtil.animateTranslationY(binding.waterAnimation, floatArrayOf(height.toFloat()))
                }
            }
            else -> {
                (activity as WaterHistoryActivity).apply {
                    checkShowNative()
                }
            }
        }
    }
}
