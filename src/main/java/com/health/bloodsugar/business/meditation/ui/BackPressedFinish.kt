/*
 * Wraps a call to finish the meditation details activity as a no-argument function object.
 */
package com.health.bloodsugar.business.meditation.ui

class BackPressedFinish(private val activity: MeditationDetailsActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
