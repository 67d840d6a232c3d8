/*
 * A no-argument function object whose every invocation throws NullPointerException instead of
 * returning.
 */
package com.health.bloodsugar.ui.exit

internal class FuncDialogMViewModel2 : () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
