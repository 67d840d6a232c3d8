package com.health.bloodsugar.ui.pressure.record

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RecordPressureViewModel : ViewModel() {
    fun loadData(
        start: Int,
        pageSize: Int,
        isPageLoad: Boolean,
        select: Long,
        max: Long
    ) {
        // Launched in viewModelScope, so the load is cancelled once this ViewModel is cleared.
        viewModelScope.launch {
            // loadPage takes isPageLoad before pageSize, unlike loadData's parameter order.
            val loadResult = loadPage(start, isPageLoad, pageSize, select, max)
            pageFlow.emit(loadResult)
        }
    }
}
