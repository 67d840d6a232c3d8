/*
 * Loads one page through the model and emits it on the model's pageMutable flow, so it must be
 * called from a coroutine.
 */
package com.health.bloodsugar.ui.glucose.viewmodel

internal suspend fun loadDataPage(
    model: RecordGlucoseViewModel,
    page: Int,
    refresh: Boolean,
    pageSize: Int,
    startTime: Long,
    endTime: Long
) {
    val data = model.loadPage(page, refresh = refresh, pageSize = pageSize, startTime,endTime)
    model.pageMutable.emit(data)
}
