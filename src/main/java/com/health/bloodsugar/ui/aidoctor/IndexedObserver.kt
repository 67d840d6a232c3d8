package com.health.bloodsugar.ui.aidoctor

import androidx.lifecycle.Observer

// Every index forwards the observed value to the callback in the same way.
class IndexedObserver(val index: Int, val callback: (Any?) -> Unit) : Observer<Any?> {
    /**
     * Null values are passed through unchanged, so the callback must accept null.
     */
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
