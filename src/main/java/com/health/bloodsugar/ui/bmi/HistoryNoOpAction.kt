/*
 * Callable action that does nothing when invoked.
 */
package com.health.bloodsugar.ui.bmi

class HistoryNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
