/*
 * Opens and fills the database record for a sleep session. recordStart inserts a new SleepEntity,
 * publishes its id through CacheControl and MMKV, and starts SleepRecordManager with it.
 * recordSleepClassifyEvent stores classify events under that id. Both call setUnDetectStartEvent
 * after writing.
 */
package com.health.bloodsugar.ui.sleep.monitor

import com.google.android.gms.location.SleepClassifyEvent
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepClassifyEventEntity
import com.health.bloodsugar.dp.table.SleepEntity
import com.health.bloodsugar.record.SleepRecordManager
import com.health.bloodsugar.utils.MMKVUtils

/**
 * 睡眠监测数据处理的地方
 */

internal suspend fun recordStart() {
    val sleepEntityId = SQLDatabase.getDatabase()
        .sleepDao
        .insetSleepEntityWithLimit(
            SleepEntity(
                startTime = System.currentTimeMillis(),
                endTime = 0,
                isEmptyEvent = true
            )
        ).firstOrNull() ?: -1L
    // If the insert returns no id, -1 is stored, and recordSleepClassifyEvent then discards every
    // event.
    CacheControl.sleepCurrentEntityId = sleepEntityId
    MMKVUtils.putLong(sleepEntityId, "sleep_cur_entity_id", false)
    //结束之前没提交的数据
    SQLDatabase.getDatabase().sleepDao.setUnDetectStartEvent()
    SleepRecordManager.startWithSleepMonitor(sleepEntityId)
}

internal suspend fun recordSleepClassifyEvent(events: List<SleepClassifyEvent>) {
    // A negative id covers both no open session and a failed insert; the events are dropped in
    // either case.
    if (CacheControl.sleepCurrentEntityId < 0) {
        return
    }
    val id = CacheControl.sleepCurrentEntityId
    val eventEntity = events.map { SleepClassifyEventEntity.from(id, it) }
    SQLDatabase.getDatabase().sleepDao.insertOrUpdateSleepClassifyEvent(*eventEntity.toTypedArray())
    SQLDatabase.getDatabase().sleepDao.setUnDetectStartEvent()
}
