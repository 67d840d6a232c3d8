/*
 * Builds a SetDataNextAction for the chosen type and passes it to loadLabelData, then runs that
 * action itself when loadLabelData returns false.
 */
package com.health.bloodsugar.ui.main.report.view

import kotlinx.coroutines.CoroutineScope

class SetDataIoLaunch(
    private val view: SleepRecordAssemblyView,
    private val clearRecords: Boolean,
    private val selectType: Int,
    private val markRead: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val nextAction = SetDataNextAction(
            selectType,
            view,
            markRead
        )
        val handled = view.loadLabelData(clearRecords, selectType, nextAction)
        if (!handled) {
            nextAction()
        }
    }
}
