/*
 * Shared no-op callback: invoking it returns Unit and changes nothing.
 */
package com.health.bloodsugar.ui.glucose

internal object StartNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
