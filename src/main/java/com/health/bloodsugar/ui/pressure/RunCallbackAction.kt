/*
 * Wraps a no-argument callback and forwards each call to it unchanged.
 */
package com.health.bloodsugar.ui.pressure

internal class RunCallbackAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
