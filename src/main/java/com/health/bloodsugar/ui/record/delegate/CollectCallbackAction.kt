/*
 * Function object that, when invoked, passes true to the wrapped callback.
 */
package com.health.bloodsugar.ui.record.delegate

class CollectCallbackAction(private val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() = callback(true)
}
