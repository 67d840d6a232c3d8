package com.health.bloodsugar.ui.main.me

import com.health.bloodsugar.dp.SQLDatabase

object SyncRepository {

    private const val BATCH_SIZE = 30

    /**
     * 同步数据核心接口，将 sync 数据库中的睡眠数据同步到本地数据库。
     * @param localDb 本地 Room 数据库
     * @param syncDb  sync Room 数据库
     */
    suspend fun syncSleepData(localDb: SQLDatabase, syncDb: SQLDatabase) {
        var offset = 0
        var totalUpdated = 0
        while (true) {
            // offset counts pages, not rows; offset 2 skips 60 rows.
            val list = syncDb.sleepSyncDao.getPagedSleepEntities(BATCH_SIZE, offset * BATCH_SIZE)
            val updates = localDb.sleepDao.insertOrUpdateSleepWithTimeCheck(list.toMutableList())
            totalUpdated += updates.size
            // Checked after the insert, so the final pass always inserts an empty list.
            if (list.isEmpty()) break
            offset += 1
        }
    }

    /**
     * 同步录音数据
     */
    suspend fun syncSoundData(localDb: SQLDatabase, syncDb: SQLDatabase) {
        var offset = 0
        var totalUpdated = 0
        while (true) {
            val data = syncDb.sleepSyncSoundDao.getPagedSoundEntities(BATCH_SIZE, offset * BATCH_SIZE)
            val delCids = arrayListOf<Long>()
            data.filter { it.delStatus==2 }.forEach {
                it.delStatus = 2
                delCids.add(it.cid)
            }
            // Local rows whose sync cid matches a status-2 entry are marked 2 and rewritten.
            val localSound = localDb.sleepSoundDao.querySoundDataBySyncCidList(delCids)
            localSound.forEach {
                it.delStatus = 2
            }
            localDb.sleepSoundDao.insertSleepSound(*localSound.toTypedArray())
            // Only status-1 entries go through the time-checked upsert.
            val updates = localDb.sleepSoundDao.insertOrUpdateSoundWithTimeCheck(ArrayList(data.filter { it.delStatus==1 }))
            totalUpdated += updates.size
            if (data.isEmpty()) break
            offset += 1
        }
    }


}
