/*
 * Adapts a lambda to a LiveData Observer; every mode forwards each changed value, null included,
 * straight to function.
 */
package com.health.bloodsugar.ui.main.report

import androidx.lifecycle.Observer

class SleepReportFunctionObserver(private val mode: Int, private val function: (t: Any?) -> Unit) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(mode) {
            else -> {
                function(t)
            }
        }
    }
}
