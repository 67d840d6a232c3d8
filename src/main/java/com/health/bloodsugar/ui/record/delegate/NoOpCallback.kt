/*
 * Shared function object whose invocation does nothing and returns Unit.
 */
package com.health.bloodsugar.ui.record.delegate

object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
