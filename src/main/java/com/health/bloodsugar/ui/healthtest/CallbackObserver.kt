/*
 * Forwards each LiveData change, null included, to the given callback exactly once.
 */
package com.health.bloodsugar.ui.healthtest

import androidx.lifecycle.Observer

class CallbackObserver(private val kind: Int, private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Each kind from 0 to 6 calls callback(t) and returns, so no value is delivered twice.
        when (this.kind) {
            0 -> {
                callback(t)
                return
            }
            1 -> {
                callback(t)
                return
            }
            2 -> {
                callback(t)
                return
            }
            3 -> {
                callback(t)
                return
            }
            4 -> {
                callback(t)
                return
            }
            5 -> {
                callback(t)
                return
            }
            6 -> {
                callback(t)
                return
            }
        }
        // Reached only for a kind outside 0 to 6, which still gets the same single delivery.
        callback(t)
    }
}
