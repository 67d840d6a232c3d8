/*
 * Wraps a Unit callback as a function object that only calls it.
 */
package com.health.bloodsugar.ui.sleep.monitor

internal class BackPressedAction(
    private val onBack: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onBack()
    }

}
