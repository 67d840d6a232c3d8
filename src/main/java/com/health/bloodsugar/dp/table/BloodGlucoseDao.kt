/*
 * Room queries and writes for stored blood glucose readings, keyed by cid. Most reads keep only
 * rows with delStatus 1 and sort by newest addTime first, so soft-deleted rows (delStatus 2) stay
 * stored but hidden. insertOrUpdateWithTimeCheck merges incoming records in one transaction. It
 * reads the existing rows by cid and drops records whose stored row is soft-deleted. It then
 * inserts unknown cids through insertBatch and updates known ones through updateBatch, but only
 * when the incoming addTime is later.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface BloodGlucoseDao {
    /**
     * The range is half-open: a row with addTime equal to startTime is kept, and one equal to
     * endTime is not.
     */
    @Query("select * from BloodGlucoseEntity where addTime>=:startTime and addTime<:endTime and delStatus=1 order by addTime desc")
    @Transaction
    suspend fun query(startTime: Long, endTime: Long): List<BloodGlucoseEntity>

    @Query("select * from BloodGlucoseEntity where addTime>=:time and delStatus=1 order by addTime desc")
    @Transaction
    suspend fun queryByTime(time: Long): List<BloodGlucoseEntity>

    /**
     * Uses the same filter as the one-argument overload but keeps only the count newest rows.
     */
    @Query("select * from BloodGlucoseEntity where addTime>=:time and delStatus=1 order by addTime desc limit :count ")
    @Transaction
    suspend fun queryByTime(time: Long, count: Int): List<BloodGlucoseEntity>

    /**
     * Unlike most reads here, this one does not check delStatus, so soft-deleted rows with the
     * given syncStatus are returned too.
     */
    @Query("SELECT * FROM BloodGlucoseEntity where syncStatus=:syncStatus ORDER BY addTime DESC LIMIT :limit")
    suspend fun queryBySyncStatus(syncStatus: Int, limit: Int): List<BloodGlucoseEntity>

    /**
     * This is not a suspend function, so it blocks the calling thread.
     */
    @Query("SELECT COUNT(*) FROM BloodGlucoseEntity WHERE syncStatus = 1")
    fun countUnSynced(): Int

    @Query("SELECT * FROM BloodGlucoseEntity where delStatus=1 ORDER BY addTime DESC LIMIT 1")
    suspend fun queryLast(): BloodGlucoseEntity?

    @Query("SELECT * FROM BloodGlucoseEntity where delStatus=1 ORDER BY addTime DESC")
    suspend fun queryAllGlucose(): List<BloodGlucoseEntity>?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertBatch(entities: List<BloodGlucoseEntity>): List<Long>

    /**
     * Rows are matched by cid, and entities with no stored row are not inserted.
     */
    @Update
    suspend fun updateBatch(entities: List<BloodGlucoseEntity>): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(vararg mood: BloodGlucoseEntity): List<Long>

    /**
     * Paged form of query: with pageSize 20 and offset 40 it returns the 41st to 60th newest rows
     * in the range.
     */
    @Query("select * from BloodGlucoseEntity where addTime>=:startTime and addTime<:endTime and delStatus=1 order by addTime desc LIMIT :pageSize OFFSET :offset")
    @Transaction
    suspend fun queryByTime(startTime: Long, endTime: Long, pageSize: Int, offset: Int): List<BloodGlucoseEntity>

    /**
     * 批量删除
     */
    @Query("DELETE FROM BloodGlucoseEntity WHERE cid IN (:cidList)")
    @Transaction
    suspend fun deleteByCidList(cidList: List<Long>)

    /**
     * 根据cid删除单个
     */
    @Query("DELETE FROM BloodGlucoseEntity WHERE cid = :cid")
    @Transaction
    suspend fun deleteByCid(cid: Long): Int

    /** 根据cid查询记录列表 */
    @Query("SELECT * FROM BloodGlucoseEntity WHERE cid IN (:cidList)")
    @Transaction
    suspend fun queryByCidList(cidList: List<Long>): List<BloodGlucoseEntity>

    /**
     * 批量插入或更新，考虑时间因素和删除状态
     * @param entities 待处理的血糖数据列表
     * @return 操作成功的cid列表
     */
    @Transaction
    suspend fun insertOrUpdateWithTimeCheck(entities: List<BloodGlucoseEntity>): List<Long> {
        if (entities.isEmpty()) return emptyList()

        // 1. 获取所有相关的cid
        val cidList = entities.map { it.cid }

        // 2. 批量查询已存在的记录
        val existingEntities = queryByCidList(cidList)

        // 3. 过滤掉已删除的记录
        val deletedCids = existingEntities.filter { it.delStatus == 2 }.map { it.cid }
        // Records whose stored row has delStatus 2 are dropped, so a later merge cannot undo a
        // soft delete.
        val filteredEntities = if (deletedCids.isNotEmpty()) {
            entities.filter { !deletedCids.contains(it.cid) }
        } else {
            entities
        }

        // 4. 构建现有数据的时间映射
        val existingTimeMap = existingEntities.filter { it.delStatus != 2 }  // 只处理未删除的记录
            .associateBy({ it.cid }, { it.addTime })

        // 5. 分成新增和需要时间比较的组
        val (newEntities, needCompareEntities) = filteredEntities.partition {
            !existingTimeMap.containsKey(it.cid)
        }

        // 6. 对需要时间比较的数据进行过滤
        val entitiesToUpdate = needCompareEntities.filter { newEntity ->
            val existingTime = existingTimeMap[newEntity.cid]!!
            // Only a strictly later time updates: a stored addTime of 100 with an incoming 120
            // updates, while an incoming 100 or 90 is skipped. The !! holds because partition put
            // only cids found in existingTimeMap here.
            existingTime < newEntity.addTime  // 只有新数据时间更新时才允许更新
        }

        // 7. 批量插入新记录
        if (newEntities.isNotEmpty()) {
            // The IGNORE conflict strategy means a cid repeated within newEntities keeps its first
            // row.
            insertBatch(newEntities)
        }

        // 8. 批量更新符合条件的记录
        if (entitiesToUpdate.isNotEmpty()) {
            updateBatch(entitiesToUpdate)
        }

        // 9. 返回成功处理的cid
        return entitiesToUpdate.union(newEntities).map { it.cid }
    }

    @Query("DELETE FROM BloodGlucoseEntity WHERE cid IN (:cids)")
    @Transaction
    fun deleteByCids(vararg cids: Long)
}
