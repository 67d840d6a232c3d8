/*
 * Adapts a Kotlin function into a LiveData Observer. Equality and hash follow the wrapped
 * function, so two wrappers of one function count as the same observer.
 */
package com.health.bloodsugar.ui.main.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        // Any other Observer that is also a FunctionAdapter matches when its delegate equals this
        // function, and hashCode uses the same function so both stay consistent.
        return this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
