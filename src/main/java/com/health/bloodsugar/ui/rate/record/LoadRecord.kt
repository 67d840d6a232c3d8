/*
 * Fetches paged heart-rate data for a time range and emits it on pageDataFlow.
 */
package com.health.bloodsugar.ui.rate.record

suspend fun RecordRateViewModel.loadRecord(startTime: Long, endTime: Long) {
    val result = pageData(startTime, endTime, -1)
    pageDataFlow.emit(result)
}
