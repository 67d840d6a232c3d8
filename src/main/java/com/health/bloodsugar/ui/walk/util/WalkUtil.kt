/*
 * Estimates distance as user height × 0.4 × steps / 100000, rounded to two decimals; for example,
 * a height of 170 and 10000 steps give 6.8.
 */
package com.health.bloodsugar.ui.walk.util

import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.ext.roundFloat

object WalkUtil {

    @JvmStatic
    fun calculateDistance(steps: Float): Float {
        val distance = (CacheControl.userHeightOrDefault() * 0.4f * steps / 100000F).roundFloat(2)
        return distance
    }
}
