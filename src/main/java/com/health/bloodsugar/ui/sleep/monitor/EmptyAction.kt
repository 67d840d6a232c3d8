/*
 * Singleton no-op action for callers that need a callback but have nothing to run.
 */
package com.health.bloodsugar.ui.sleep.monitor

internal object EmptyAction : () -> Unit {

    override fun invoke() {
    }

}
