/*
 * Passes a permission-guide result unchanged to the wrapped Boolean callback.
 */
package com.health.bloodsugar.ui.sleep.monitor

internal class CheckPermissionCallback(
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        callback(p1)
    }

}
