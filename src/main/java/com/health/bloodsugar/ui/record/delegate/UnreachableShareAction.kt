/*
 * Function object whose every invocation throws a NullPointerException.
 */
package com.health.bloodsugar.ui.record.delegate

private class UnreachableShareAction : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
