/*
 * Picks the label type and calls setDataByLabel with markRead: selectType itself, or for -1 the
 * selected label's type, defaulting to 1.
 */
package com.health.bloodsugar.ui.main.report.view

class SetDataNextAction(
    private val selectType: Int,
    private val view: SleepRecordAssemblyView,
    private val markRead: Boolean
) : suspend () -> Unit {
    override suspend fun invoke() {
        val type = if (selectType == -1) {
            view.labels.find { entity -> entity.isSelect }?.type ?: 1
        } else {
            selectType
        }
        view.setDataByLabel(type, markRead)
    }
}
