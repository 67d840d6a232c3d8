/*
 * A no-argument action that never returns a value, because every invocation throws
 * NullPointerException.
 */
package com.health.bloodsugar.business.meditation.ui

internal class PlaceholderAction : () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
