/*
 * Runs one of two deferred jobs chosen by type: with 0 it passes a copy of the list in binding to
 * the callback in self; otherwise it moves the white-noise pager to the fragment's location page,
 * or MIXES when there is none.
 */
package com.health.bloodsugar.ui.sleep.noise.fragment

import com.health.bloodsugar.databinding.FragmentWhiteNoiseBinding
import com.health.bloodsugar.network.entity.resp.NoiseCategory
import com.health.bloodsugar.utils.logDebug

class TaskRunnable(
    private val self: Any,
    private val binding: Any,
    private val type: Int
) :
    Runnable {
    override fun run() {
        if (type == 0) {
            (self as (List<*>) -> Unit).invoke(ArrayList(binding as List<*>))
            return
        }

        self as WhiteNoiseFragment

        val category = self.locationPage ?: NoiseCategory.MIXES
        logDebug("locationPage:${self.locationPage}")
        (binding as FragmentWhiteNoiseBinding).vpNoise.currentItem =
            self.categories.indexOf(category)

    }
}
