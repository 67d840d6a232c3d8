/*
 * Declares two hooks: one to refresh, one to switch checking on or off.
 */
package com.health.bloodsugar.ui.main.report.delegate

interface ICheckScrollCurrent {

    fun refreshCurrent()

    fun setCheckEnabled(isEnabled: Boolean)
}
