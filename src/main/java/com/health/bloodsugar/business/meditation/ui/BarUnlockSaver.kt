/*
 * A no-argument action that records the unlock time on the wrapped meditation bar each time it is
 * invoked.
 */
package com.health.bloodsugar.business.meditation.ui

import com.health.bloodsugar.network.entity.resp.MeditationBarEntity

internal class BarUnlockSaver(
    private val meditationBar: MeditationBarEntity
)  : () -> Unit {

    override fun invoke() {
        meditationBar.saveUnlockTime()
    }
}
