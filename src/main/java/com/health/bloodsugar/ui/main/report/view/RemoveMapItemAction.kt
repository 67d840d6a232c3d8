package com.health.bloodsugar.ui.main.report.view

import com.health.bloodsugar.event.RecordDeleteEvent

/**
 * Removes the deleted record's entry from the view's record map; returns whether one was removed.
 */
internal class RemoveMapItemAction(
    private val view: SleepRecordAssemblyView,
    private val sleepId: Long,
    private val key: Int,
    private val event: RecordDeleteEvent
) : () -> Any {
    override fun invoke(): Any {
        // A missing sleep id or key returns false without touching the map.
        val list = view.recordsBySleepId[sleepId]?.get(key) ?: return false
        // Only the first record with this file id is removed; any later duplicates stay.
        val deleted = list.firstOrNull { it.recordPlayBean?.fileEntity?.id == event.sleepRecordPlayBean.fileEntity.id }
        return if (deleted != null) {
            list.remove(deleted)
            true
        } else {
            false
        }
    }
}
