/*
 * Shared no-op function object for any parameter that needs a () -> Unit.
 */
package com.health.bloodsugar.ui.adapter

internal object BaseDataAdapterEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
