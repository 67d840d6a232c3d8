/*
 * Adapts a callback that returns any value into a Unit function, discarding the result.
 */
package com.health.bloodsugar.ui.sleep.monitor

internal class BackCallWrapper(
    private val callback: () -> Any?
) : () -> Unit {

    override fun invoke() {
        callback()
    }

}
