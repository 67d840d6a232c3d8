/*
 * Room data access for stored blood-pressure readings, keyed by cid. Most reads return only rows
 * with delStatus 1, newest addTime first, while deletes remove rows outright. Incoming records go
 * through insertOrUpdateWithTimeCheck, which uses queryByCidList, insertBatch and updateBatch in
 * one transaction. It skips cids already stored with delStatus 2, inserts cids not yet stored, and
 * overwrites a stored row only when the incoming addTime is later.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface PressureDao {
    /**
     * Returns null when no row has delStatus 1.
     */
    @Query("SELECT * FROM PressureEntity where delStatus=1 ORDER BY addTime DESC LIMIT 1")
    suspend fun queryLast(): PressureEntity?

    @Transaction
    @Query("select * from PressureEntity where addTime>=:time and delStatus=1 order by addTime desc limit :count ")
    suspend fun queryPressureByTime(time: Long, count: Int): List<PressureEntity>

    @Transaction
    @Query("select * from PressureEntity where addTime>=:time and delStatus=1 order by addTime desc")
    suspend fun queryPressureByTime(time: Long): List<PressureEntity>

    /**
     * The time range is half-open, from startTime up to but not including endTime; offset counts
     * skipped rows, so pageSize 20 with offset 40 returns the third page.
     */
    @Transaction
    @Query("select * from PressureEntity where addTime>=:startTime and addTime<:endTime and delStatus=1 order by addTime desc LIMIT :pageSize OFFSET :offset")
    suspend fun queryPressureByTime(startTime: Long, endTime: Long, pageSize: Int, offset: Int): List<PressureEntity>

    @Transaction
    @Query("select * from PressureEntity where addTime>=:startTime and addTime<:endTime and delStatus=1 order by addTime desc")
    suspend fun query(startTime: Long, endTime: Long): List<PressureEntity>

    /**
     * Unlike the reads above, this count has no delStatus filter, so rows marked 2 are counted
     * too.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM PressureEntity WHERE addTime >=:time")
    suspend fun queryCount(time: Long): Int

    @Query("DELETE FROM PressureEntity WHERE cid = :cid")
    @Transaction
    suspend fun deleteByCid(cid: Long): Int

    @Query("DELETE FROM PressureEntity WHERE cid IN (:cidList)")
    @Transaction
    suspend fun deleteByCidList(cidList: List<Long>)

    /**
     * REPLACE overwrites any stored row with the same cid.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(mood: Array<PressureEntity>): List<Long>

    @Transaction
    @Query("SELECT * FROM PressureEntity WHERE cid IN (:cidList)")
    suspend fun queryByCidList(cidList: List<Long>): List<PressureEntity>

    //删除
    @Query("DELETE FROM PressureEntity WHERE cid IN (:cids)")
    @Transaction
    fun deleteByCids(vararg cids: Long)

    //查询
    @Query("SELECT * FROM PressureEntity where delStatus=1 ORDER BY addTime DESC")
    suspend fun queryAllPressure(): List<PressureEntity>

    /**
     * Same paging as the time-range query, over all live rows.
     */
    @Query("SELECT * FROM PressureEntity where delStatus=1 ORDER BY addTime DESC LIMIT :pageSize OFFSET :offset")
    suspend fun queryPressure( pageSize:Int, offset:Int): List<PressureEntity>

    //查询同步状态
    @Query("SELECT * FROM PressureEntity where syncStatus=:syncStatus ORDER BY addTime DESC LIMIT :limit")
    suspend fun queryPressureBySyncStatus(syncStatus: Int, limit: Int): List<PressureEntity>

    @Update
    suspend fun updateBatch(entities: List<PressureEntity>): Int

    /**
     * IGNORE leaves a stored row with the same cid untouched, and Room returns -1 for that entry.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertBatch(entities: List<PressureEntity>): List<Long>

    /**
     * Example: if cid 5 is stored with delStatus 2, it is dropped; if cid 6 is not stored, it is
     * inserted; if cid 7 is stored with addTime 100 and arrives with 150, it is updated.
     */
    @Transaction
    suspend fun insertOrUpdateWithTimeCheck(entities: List<PressureEntity>): List<Long> {
        if (entities.isNullOrEmpty()) return emptyList()

        // 1. 批量查询已存在的记录
        val existingData = queryByCidList(entities.map { it.cid })

        // 2. 筛选删除状态的记录
        val deletedCids = existingData
            .filter { it.delStatus == 2 }
            .map { it.cid }

        // 3. 排除已标记删除的实体
        val validEntities =
            if (deletedCids.isNotEmpty()) entities.filterNot { it.cid in deletedCids } else entities

        // 4. 构建存在性映射表
        val existingRecords = existingData
            .filter { it.delStatus != 2 }
            .associateBy({ it.cid }, { it.addTime })

        // 5. 分类处理数据
        val (insertList, potentialUpdateList) = validEntities.partition {
            // True when the cid is not stored at all.
            it.cid !in existingRecords
        }

        // 6. 更新条件过滤
        val updateList = potentialUpdateList.filter {
            // The key is present because the partition only put stored cids here; an equal addTime
            // (100 against 100) is not updated.
            existingRecords[it.cid]!! < it.addTime
        }

        // 7. 批量处理数据库操作
        if (insertList.isNotEmpty()) {
            insertBatch(insertList)
        }
        // updateBatch matches rows by cid. The returned list holds cids of updated then inserted
        // entities, not Room row ids.
        if (updateList.isNotEmpty()) {
            updateBatch(updateList)
        }

        // 8. 返回影响的数据ID
        return (updateList + insertList).map { it.cid }
    }

    /**
     * A syncStatus of 1 is the entity's default, so fresh rows count here until it is changed.
     */
    @Query("SELECT COUNT(*) FROM PressureEntity WHERE syncStatus = 1")
    fun countUnSynced(): Int
}
