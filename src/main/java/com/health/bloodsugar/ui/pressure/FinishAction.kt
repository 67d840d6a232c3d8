/*
 * Closes the given PressureAddActivity each time this callback is invoked.
 */
package com.health.bloodsugar.ui.pressure

internal class FinishAction(private val activity: PressureAddActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
