/*
 * Adapts a boolean result into a call to a no-argument callback, whatever the flag.
 */
package com.health.bloodsugar.ui.widget

class AlarmGrantedAction(
    private val grantedCallback: () -> Any,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        grantedCallback()
    }
}
