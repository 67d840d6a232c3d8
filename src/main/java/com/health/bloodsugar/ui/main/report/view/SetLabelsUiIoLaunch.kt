/*
 * Shows data for the label at selectIndex through setDataByLabel without marking it read;
 * selectIndex must be a valid index into labels.
 */
package com.health.bloodsugar.ui.main.report.view

import kotlinx.coroutines.CoroutineScope

class SetLabelsUiIoLaunch(
    private val view: SleepRecordAssemblyView,
    private val selectIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val type = view.labels[selectIndex].type
        view.setDataByLabel(type, false)
    }
}
