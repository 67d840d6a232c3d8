/*
 * Wraps a Unit callback as a function object that only calls it.
 */
package com.health.bloodsugar.ui.sleep.monitor

internal class QuitMonitorManualAction(
    private val callback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        callback()
    }

}
