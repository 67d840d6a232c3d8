/*
 * Shared no-op passed as the cancel action of the delete confirmation dialog.
 */
package com.health.bloodsugar.ui.glucose

internal object DeleteCancelAction : () -> Unit {
    override fun invoke() = Unit
}
