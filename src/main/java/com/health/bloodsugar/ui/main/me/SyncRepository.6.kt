package com.health.bloodsugar.ui.main.me

import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepDbSyncEntity
import com.health.bloodsugar.utils.DateUtils

object SyncRepository {
    /**
     * 将同步过的数据修改为已同步
     */
    suspend fun setSleepData2Synced(list: List<SleepDbSyncEntity>) {
        // Each Triple holds the raw date, then the day's start and end. The sleep queries use the
        // range, while the tag queries use the raw date.
        val startEndTimeList = list.map {
            val result = DateUtils.getDayRange(it.date, DateUtils.DATE_PATTERN)
            Triple(it.date, result.first, result.second)
        }
        // false：只处理睡眠数据、夜间数据和标签; true: 额外处理寻声数据
        val IS_EN_SYNC_ALL = false
        // A date listed twice is handled twice and writes the same values again.
        for (it in startEndTimeList) {
            //睡眠数据
            SQLDatabase.database().sleepDao.querySleepDataByDate(it.second, it.third).apply {
                forEach {
                    // This pair of values is what this method writes to mark a sleep row as
                    // synced.
                    it.syncStatus = 0
                    it.syncProcessStatus = 1
                }
                SQLDatabase.database().sleepDao.insertOrUpdateSleepEntity(*this.toTypedArray())
            }
            //睡眠分类数据
            SQLDatabase.database().sleepDao.queryClassifyDataByDate(it.second, it.third).apply {
                forEach {
                    it.syncStatus = 0
                    it.syncProcessStatus = 1
                }
                SQLDatabase.database().sleepDao.insertOrUpdateSleepClassifyEvent(*this.toTypedArray())
            }
            //夜间数据
            SQLDatabase.database().sleepDao.queryUnDetectDataByDate(it.second, it.third)
                .apply {
                    forEach {
                        it.syncStatus = 0
                        it.syncProcessStatus = 1
                    }
                    SQLDatabase.database().sleepDao.insertOrUpdateSleepUnDetectEntity(
                        *this.toTypedArray()
                    )
                }

            //标签
            SQLDatabase.database().sleepNewTagDao.queryByDate(it.first).apply {
                forEach {
                    // Tag rows only have syncStatus reset here.
                    it.syncStatus = 0
                }
                SQLDatabase.database().sleepNewTagDao.insertOrUpdateTags(*this.toTypedArray())
            }
            //标签记录
            SQLDatabase.database().sleepNewTagRecordDao.queryByDate(it.first).apply {
                forEach {
                    it.syncStatus = 0
                }
                SQLDatabase.database().sleepNewTagRecordDao.insertOrUpdateTags(*this.toTypedArray())
            }

            if (IS_EN_SYNC_ALL) {
                //寻声
                SQLDatabase.database().sleepSoundDao.querySoundDataByDate(it.second, it.third)
                    .apply {
                        forEach { it.syncStatus = 0;it.syncProcessStatus = 1 }
                        SQLDatabase.database().sleepSoundDao.insertSleepSound(*this.toTypedArray())
                    }
                SQLDatabase.database().sleepSoundDao.querySoundVolumeDataByDate(it.second, it.third)
                    .apply {
                        forEach {
                            it.syncStatus = 0
                            it.syncProcessStatus = 1
                        }
                        SQLDatabase.database().sleepSoundDao.insertSleepSoundVolume(*this.toTypedArray())
                    }
                SQLDatabase.database().sleepSoundDao.querySoundFileDataByDate(it.second, it.third)
                    .apply {
                        forEach {
                            it.syncStatus = 0
                            it.syncProcessStatus = 1
                        }
                        SQLDatabase.database().sleepSoundDao.insertSleepSoundFile(*this.toTypedArray())
                    }
            }
        }

    }

    suspend fun syncClassifyData(n1DataBase: SQLDatabase, device50DataBase: SQLDatabase) {
        var totalInserted = 0
        val pageSize = 30
        var pageIndex = 0

        var currentPageList =
            device50DataBase.sleepSyncDao.getPagedClassifyEventEntities(pageSize, 0)

        // The loop ends only when a page comes back empty, so a final short page still leads to
        // one more query.
        while (true) {

            // The empty closing page is also passed here once before the loop exits.
            val insertResults =
                n1DataBase.sleepDao.insertOrUpdateClassifyWithTimeCheck(currentPageList.map { it })

            totalInserted += insertResults.size

            // 当前页为空时结束分页
            if (currentPageList.isEmpty()) {
                break
            }

            pageIndex++
            val offset = pageIndex * pageSize
            currentPageList =
                device50DataBase.sleepSyncDao.getPagedClassifyEventEntities(pageSize, offset)
        }
    }
}
