/*
 * Passes each value LiveData emits straight to handler; every kind, whether 0 through 3 or any
 * other number, leads to the same call.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import androidx.lifecycle.Observer

class LiveDataObserver(val kind: Int, val handler: (Any) -> Unit): Observer<Any> {
    override fun onChanged(r: Any) {
        when(kind) {
            0,1,2,3 -> {
                handler(r)
            }
            else -> {
                handler(r)
            }
        }
    }
}
