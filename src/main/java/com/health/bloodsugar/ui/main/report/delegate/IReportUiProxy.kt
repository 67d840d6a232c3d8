/*
 * Contract for a UI that can toggle its refreshing state and refresh itself.
 */
package com.health.bloodsugar.ui.main.report.delegate

interface IReportUiProxy {

    fun setRefreshing(isRefreshing: Boolean)

    fun refresh()

}
