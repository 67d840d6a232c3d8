/*
 * Wraps the save callback as a plain function value that only runs it.
 */
package com.health.bloodsugar.ui.glucose

/**
 * The reminder dialog's close path: the reading is saved all the same.
 */
internal class NotifyDismissAction(private val save: () -> Unit) : () -> Unit {
    override fun invoke() {
        save()
    }
}
