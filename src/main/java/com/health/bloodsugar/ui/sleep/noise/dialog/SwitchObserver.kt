/*
 * Forwards each observed value unchanged to the callback; every branch of the type switch makes
 * the same call.
 */
package com.health.bloodsugar.ui.sleep.noise.dialog

import androidx.lifecycle.Observer

class SwitchObserver(private val type: Int, private val callback: (entry: Any?) -> Unit) :
    Observer<Any?> {
    override fun onChanged(value: Any?) = when (type) {
        0, 1, 2 -> callback(value)
        3 -> callback(value)
        4, 5 -> callback(value)
        6, 7 -> callback(value)
        else -> callback(value)
    }
}
