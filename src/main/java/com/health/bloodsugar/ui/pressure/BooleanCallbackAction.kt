package com.health.bloodsugar.ui.pressure

/***
 * callback remove the param when invoke
 */
internal class BooleanCallbackAction(private val callback: () -> Unit) : (Boolean) -> Unit {
    /**
     * hasPermission is ignored; callback runs whether permission was granted or not.
     */
    override fun invoke(hasPermission: Boolean) {
        callback()
    }
}
