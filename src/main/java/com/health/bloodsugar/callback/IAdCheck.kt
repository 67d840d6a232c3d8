/*
 * Declares a two-method callback: a no-argument notification and a Boolean query by position.
 */
package com.health.bloodsugar.callback

interface IAdCheck {
    fun onAdChecked()
    fun isAdAvailable(position: Int): Boolean
}
