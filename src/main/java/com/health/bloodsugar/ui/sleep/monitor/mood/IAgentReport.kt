/*
 * Callback set for reporting show, hide, click, close and dismiss.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

interface IAgentReport {
    fun onShow()
    fun onHide()
    fun onClick()
    fun onClose()
    fun onDismiss()
}
