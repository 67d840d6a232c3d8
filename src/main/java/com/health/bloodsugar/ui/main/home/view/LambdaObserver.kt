/*
 * LiveData observer that forwards each new value to a supplied lambda.
 */
package com.health.bloodsugar.ui.main.home.view

import androidx.lifecycle.Observer

class LambdaObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = callback(value)
}
