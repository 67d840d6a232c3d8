/*
 * Reloads label data for the label that is currently selected, and passes -1 when no label is
 * selected.
 */
package com.health.bloodsugar.ui.main.report.view

class LabelObserveTask(private val view: SleepRecordAssemblyView) {
    suspend fun run() {
        val findLabel = view.labels.find { it.isSelect }
        // 当前选中的标签类型
        val labelType = findLabel?.type ?: -1
        view.loadLabelData(false, labelType, null)
    }
}
