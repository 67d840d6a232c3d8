/*
 * Sets the collect flag of one cached record, which it finds by sleep id, key and file id.
 */
package com.health.bloodsugar.ui.main.report.view

import com.health.bloodsugar.event.RecordCollectChangeEvent

/**
 * Copies the changed collect flag onto the matching record in the view's record map.
 */
internal class RecordCollectAction(
    private val view: SleepRecordAssemblyView,
    private val sleepId: Long,
    private val key: Int,
    private val event: RecordCollectChangeEvent
) : () -> Any? {
    override fun invoke(): Any? {
        // A missing sleep id or key gives null; Unit is returned only after a record is matched.
        val list = view.recordsBySleepId[sleepId]?.get(key) ?: return null
        // Only the first record whose file id equals the event's file id is changed.
        val sleepRecord =
            list.firstOrNull { it.recordPlayBean?.fileEntity?.id == event.sleepRecordPlayBean.fileEntity.id }
                ?: return null
        sleepRecord.recordPlayBean?.fileEntity?.isCollect = event.sleepRecordPlayBean.fileEntity.isCollect
        return Unit
    }
}
