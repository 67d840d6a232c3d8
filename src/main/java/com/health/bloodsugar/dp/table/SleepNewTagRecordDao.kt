/*
 * Room DAO for sleep tag records, with lookups by date, cid, report id, time range, sync status
 * and page, plus batch insert, update and delete. Its main logic is insertOrUpdateWithTimeCheck,
 * which merges incoming records with stored rows by cid inside one transaction. Records whose
 * stored row is marked deleted are dropped. New records are kept only when sleepDao finds a sleep
 * row whose syncCid equals their syncReportId, and stored rows are overwritten only by a strictly
 * newer updateTime.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.health.bloodsugar.dp.SQLDatabase

@Dao
interface SleepNewTagRecordDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdateTags(sleepTag: Array<SleepNewTagRecordEntity>): List<Long>


    @Query("select * from SleepNewTagRecordEntity  where date=:date")
    @Transaction
    suspend fun queryByDate(date: String): List<SleepNewTagRecordEntity>

    /**
     * Any syncStatus above 0 counts as unsynced, newest first; the default limit leaves the result
     * unbounded in practice.
     */
    @Query("select * from SleepNewTagRecordEntity  where syncStatus>0 order by updateTime desc limit :limit")
    @Transaction
    suspend fun queryUnSyncData(limit: Int = Int.MAX_VALUE): List<SleepNewTagRecordEntity>

    @Query("select * from SleepNewTagRecordEntity where date in (:dates)")
    @Transaction
    suspend fun queryByDates(dates: List<String>): List<SleepNewTagRecordEntity>

    /**
     * With IGNORE, a row whose cid already exists is left untouched and its slot in the returned
     * list is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertBatch(entities: List<SleepNewTagRecordEntity>): List<Long>

    @Update
    suspend fun updateBatch(entities: List<SleepNewTagRecordEntity>): Int

    @Update
    suspend fun updateEntity(aiDoctorMessageEntity: SleepNewTagRecordEntity)

    @Query("DELETE FROM SleepNewTagRecordEntity WHERE cid IN (:cidList)")
    @Transaction
    suspend fun deleteByCidList(cidList: List<Long>)

    /**
     * Counts only syncStatus exactly 1, a narrower set than queryUnSyncData's syncStatus>0; this
     * is a blocking call, unlike the suspend methods.
     */
    @Query("SELECT COUNT(*) FROM SleepNewTagRecordEntity WHERE syncStatus = 1")
    fun countUnSynced(): Int

    @Transaction
    @Query("SELECT * FROM SleepNewTagRecordEntity WHERE cid IN (:cidList)")
    suspend fun queryByCidList(cidList: List<Long>): List<SleepNewTagRecordEntity>

    /**
     * Offset paging in ascending updateTime order, so page n starts at offset n*pageSize.
     */
    @Query("SELECT * FROM SleepNewTagRecordEntity ORDER BY updateTime ASC LIMIT :pageSize OFFSET :offset")
    @Transaction
    suspend fun getPagedEntities(pageSize: Int, offset: Int): List<SleepNewTagRecordEntity>


    /**
     * Returns the cids actually written, updates first and then inserts; skipped records are
     * absent from the list.
     */
    @Transaction
    suspend fun  insertOrUpdateWithTimeCheck(entities: List<SleepNewTagRecordEntity>): List<Long> {
        if (entities.isEmpty()) return emptyList()

        val inputCids = entities.map {it.cid   }
        val existingEntities = queryByCidList(inputCids)

        // A stored row with delStatus 2 blocks every incoming record with that cid, even a newer
        // one.
        val deleteCids = existingEntities.filter { it.delStatus == 2 }.map { it.cid }

        val filteredEntities = if (deleteCids.isNotEmpty()) {
            entities.filterNot { it.cid in deleteCids }
        } else {
            entities
        }

        // Maps cid to stored updateTime for live rows only, so deleted rows never count as
        // "existing" for the insert/update split.
        val existingTimeMap = existingEntities.filter { it.delStatus != 2 }.associate { it.cid to it.updateTime }

        val toInsert = filteredEntities.filter { it.cid !in existingTimeMap.keys }

        val insertFinal = mutableListOf<SleepNewTagRecordEntity>()
        // Strictly newer wins: with stored 1000, incoming 1000 is skipped and 1001 updates.
        val toUpdate = filteredEntities.filter { it.cid in existingTimeMap.keys }
            .filter { entity ->
                // 需要更新的条件：输入时间戳 > 数据库中的时间戳
                val existingTime = existingTimeMap[entity.cid]
                existingTime!! < entity.updateTime
            }


        if (toInsert.isNotEmpty()) {
            // Looks up sleep rows for every input record, a superset of toInsert; a new record
            // with no matching sleep row is neither inserted nor returned.
            val reportSyncIds = entities.map { it.syncReportId }

            val sleepInfoList = SQLDatabase.getDatabase().sleepDao.querySleepBySyncCidList(reportSyncIds)
            for (tagEntity in toInsert) {
                val sleepInfo = sleepInfoList.find { sleep -> sleep.syncCid == tagEntity.syncReportId }
                if (sleepInfo != null) {
                    tagEntity.reportId = sleepInfo.id
                    insertFinal.add(tagEntity)
                }
            }
        }


        insertOrUpdateTags(insertFinal.toTypedArray())
        val updateFinal = mutableListOf<SleepNewTagRecordEntity>()
        val updateSleepList = if (toUpdate.isNotEmpty()) SQLDatabase.getDatabase().sleepDao.querySleepBySyncCidList(toUpdate.map { it.syncReportId }) else emptyList()

        toUpdate.forEach {
            // The stored row object is edited and rewritten, so it keeps its cid. reportId falls
            // back to the stored value when no sleep row matches. syncStatus is set to 0, which
            // the entity marks as synced, while inserted records keep their incoming syncStatus.
            val record = existingEntities.find { entity ->entity.cid == it.cid }
            if (null != record) {
                record.tags = it.tags
                record.reportId = updateSleepList.find { sleep -> sleep.syncCid == it.syncReportId }?.id ?: record.reportId
                record.updateTime = it.updateTime
                record.date = it.date
                record.delStatus = it.delStatus
                record.syncStatus = 0
                updateFinal.add(record)
            }

        }
        if (updateFinal.isNotEmpty()) {
            insertOrUpdateTags(updateFinal.toTypedArray())
        }


        val successCids = (updateFinal.toMutableList() + insertFinal.toMutableList()).map { entity -> entity.cid  }
        return successCids
    }

    @Query("select * from SleepNewTagRecordEntity where reportId = :reportId")
     suspend fun queryRecordByReportId(reportId: Long): List<SleepNewTagRecordEntity>

    @Query("select * from SleepNewTagRecordEntity where updateTime >= :startTime and updateTime <= :endTime order by updateTime desc")
    suspend fun queryRecordByTime(startTime:Long,endTime:Long): List<SleepNewTagRecordEntity>

}
