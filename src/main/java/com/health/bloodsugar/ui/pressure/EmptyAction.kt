/*
 * A single shared no-op for places that need a function value.
 */
package com.health.bloodsugar.ui.pressure

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
