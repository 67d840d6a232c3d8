/*
 * Room data access for SleepNewTagEntity rows, with queries by date, id, old id, cid or sync
 * status, plus batch writes. Incoming records go through insertOrUpdateWithTimeCheck. It reads
 * stored rows by cid, drops any cid whose stored row has delStatus 2, inserts unseen cids and
 * updates only rows carrying a newer updateTime. insertOrUpdateDeleteStatus flags stored rows as
 * delStatus 2, so later time-checked merges skip them.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface SleepNewTagDao {
    @Transaction
    @Query("select * from SleepNewTagEntity  where date=:date")
    suspend fun queryByDate(date: String): List<SleepNewTagEntity>

    /**
     * Only rows with fromServer = 1 match, and the result is null when none do.
     */
    @Transaction
    @Query("select * from SleepNewTagEntity where id = :id and fromServer = 1")
    suspend fun queryTagById(id: Long) : SleepNewTagEntity?

    @Transaction
    @Query("select * from SleepNewTagEntity where id = :id and delStatus = :delStatus")
    suspend fun queryTagByLocalId(id: Long, delStatus: Int = 1) : List<SleepNewTagEntity>

    @Transaction
    @Query("select * from SleepNewTagEntity WHERE oldDbId = :oldDbId")
    suspend fun queryByOldId(oldDbId: Long) : SleepNewTagEntity?

    @Transaction
    @Query("select * from SleepNewTagEntity  order by updateTime desc limit :limit")
    suspend fun queryTags(limit: Int = Int.MAX_VALUE): List<SleepNewTagEntity>

    /**
     * With the default limit, every server row is returned, newest updateTime first.
     */
    @Transaction
    @Query("select * from SleepNewTagEntity  where fromServer = 1 order by updateTime desc limit :limit")
    suspend fun queryTagsByFromServer(limit: Int = Int.MAX_VALUE): List<SleepNewTagEntity>

    @Transaction
    @Update
    suspend fun updateEntity(entity: SleepNewTagEntity)


    // 根据cid列表批量查询
    @Transaction
    @Query("SELECT * FROM SleepNewTagEntity WHERE cid IN (:cidList)")
    suspend fun queryByCidList(cidList: List<Long>): List<SleepNewTagEntity>

    /**
     * With IGNORE, an entity whose primary key already exists is skipped and gets -1 as its
     * returned row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertBatch(entities: List<SleepNewTagEntity>): List<Long>

    /**
     * Rows are matched by primary key, and the result is how many rows changed.
     */
    @Update
    suspend fun updateBatch(entities: List<SleepNewTagEntity>): Int


    /**
     * The read and both batch writes run in one transaction, so no other write can land between
     * the lookup and the merge.
     */
    @Transaction
    suspend fun insertOrUpdateWithTimeCheck(entities: List<SleepNewTagEntity>): List<Long> {
        if (entities.isEmpty()) return emptyList()

        // 1. 批量查询已存在的tag
        val existingTags = queryByCidList(entities.map { it.cid })
        // These are cids whose stored row is already deleted; incoming entities with these cids
        // are never written.
        val deleteStatus = existingTags.filter {
            // 如果数据库已经删除的数据，就不再更新
            it.delStatus == 2
        }.map {
            it.cid
        }

        val filterList = if (deleteStatus.isNotEmpty()) {
            entities.filter {
                !deleteStatus.contains(it.cid)
            }

        } else {
            entities
        }

        // 2. 构建cid到更新时间的映射
        val existingTagsMap = existingTags
            .filter { !(it.delStatus == 2) }
            .associate { it.cid to it.updateTime }

        // 3. 筛选需要插入的和可能需要更新的
        val (needInsert, needCheckUpdate) = filterList.partition { it.cid !in existingTagsMap }

        // 4. 判断哪些需要更新（时间更晚的）
        val needUpdate = needCheckUpdate.filter {
            // The !! holds because the partition kept only cids present in the map. For a stored
            // time of 100, an incoming 150 updates the row, while an incoming 100 or 90 is
            // dropped.
            existingTagsMap[it.cid]!! < it.updateTime
        }

        // 5. 批量处理
        if (needInsert.isNotEmpty()) {
            insertBatch(needInsert)
        }
        if (needUpdate.isNotEmpty()) {
            updateBatch(needUpdate)
        }

        // 6. 返回成功处理的cid列表
        return needUpdate.union(needInsert).map { it.cid }
    }




    /**
     * With REPLACE, a row with a matching primary key is deleted and the new one is inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdateTags(sleepTag: Array<SleepNewTagEntity>): List<Long>

    /**
     * Only the incoming ids are used. Stored rows are reloaded, set to delStatus 2 and written
     * back, so ids absent from the table produce nothing.
     */
    suspend fun insertOrUpdateDeleteStatus(entities: List<SleepNewTagEntity>): List<Long> {
        if (entities.isEmpty()) return emptyList()

        // 1. 批量查询已存在的tag
        val existingTags = queryByIdList(entities.map { it.id })
        val modifiedTags = existingTags.map {
            it.delStatus = 2
            it
        }
        return insertOrUpdateTags(modifiedTags.toTypedArray())
    }

    @Query("SELECT * FROM SleepNewTagEntity WHERE id IN (:idList)")
    @Transaction
    suspend fun queryByIdList(idList: List<Long>): List<SleepNewTagEntity>


    /**
     * Counts only syncStatus exactly 1, while queryUnSyncData takes any positive value.
     */
    @Query("SELECT COUNT(*) FROM SleepNewTagEntity WHERE syncStatus = 1")
    fun countUnSynced(): Int


    /**
     * Offset counts skipped rows, oldest first: pageSize 50 with offset 100 returns rows 101–150.
     */
    @Transaction
    @Query("SELECT * FROM SleepNewTagEntity ORDER BY updateTime ASC LIMIT :pageSize OFFSET :offset")
    suspend fun getPagedEntities(pageSize: Int, offset: Int): List<SleepNewTagEntity>

    @Query("select * from SleepNewTagEntity  where syncStatus>0 order by updateTime desc limit :limit")
    @Transaction
    suspend fun queryUnSyncData(limit: Int = Int.MAX_VALUE): List<SleepNewTagEntity>

    // 通过 SQL 查询方式进行物理删除
    @Transaction
    @Query("DELETE FROM SleepNewTagEntity WHERE cid IN (:cidList)")
    suspend fun deleteByCidList(cidList: List<Long>)

}
