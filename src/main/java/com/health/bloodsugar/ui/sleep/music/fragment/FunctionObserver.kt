/*
 * Forwards each observed value, null included, unchanged to the wrapped lambda.
 */
package com.health.bloodsugar.ui.sleep.music.fragment

import androidx.lifecycle.Observer

class FunctionObserver(private val callback:(Any?)->Unit) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        callback.invoke(o)
    }
}
