/*
 * Function object whose invocation always throws a NullPointerException.
 */
package com.health.bloodsugar.ui.record.delegate

private class UnreachableAction : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
