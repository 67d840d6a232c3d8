/*
 * Room queries for heart-rate readings keyed by cid, where most reads keep only delStatus 1 rows,
 * newest addTime first. insertOrUpdateWithTimeCheck is the merge path: it loads stored rows for
 * the incoming cids, skips cids stored with delStatus 2, inserts unknown cids through insertBatch
 * and updates known ones through updateBatch only when the incoming reading is newer, all in one
 * transaction.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface HeartRateDao {
    /**
     * REPLACE overwrites a stored row with the same cid without comparing addTime or checking
     * delStatus.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(mood: Array<HeartRateEntity>): List<Long>

    /**
     * A duplicate cid keeps the stored row and gets -1 in the returned list.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertBatch(entities: List<HeartRateEntity>):List<Long>

    /**
     * The lower bound is inclusive; queryCount counts from the same bound but includes every
     * delStatus.
     */
    @Query("select * from HeartRateEntity where addTime>=:time and delStatus=1 order by addTime desc")
    @Transaction
    suspend fun queryByTime(time: Long): List<HeartRateEntity>?


    @Query("select * from HeartRateEntity where addTime>=:startTime and addTime<:endTime and delStatus=1 order by addTime desc")
    @Transaction
    suspend fun query(startTime: Long,endTime:Long): List<HeartRateEntity>?


    @Query("SELECT COUNT(*) FROM HeartRateEntity WHERE addTime >=:time")
    @Transaction
    suspend fun queryCount(time: Long):Int?

    @Query("SELECT COUNT(*) FROM HeartRateEntity WHERE delStatus = 1")
    @Transaction
    suspend fun count():Int?

    @Query("SELECT COUNT(*) FROM HeartRateEntity WHERE syncStatus = 1")
    fun countUnSynced(): Int

    @Query("select * from HeartRateEntity where cid=:cid and delStatus=1 order by addTime desc")
    @Transaction
    suspend fun query(cid: Long): List<HeartRateEntity>?

    @Query("select * from HeartRateEntity where addTime>=:time and delStatus=1 order by addTime desc limit :count ")
    @Transaction
    suspend fun queryByTime(time: Long, count: Int): List<HeartRateEntity>?

    @Query("select * from HeartRateEntity order by addTime desc")
    @Transaction
    suspend fun queryAllRate():List<HeartRateEntity>?

    @Query("SELECT * FROM HeartRateEntity where delStatus=1 ORDER BY addTime DESC LIMIT 1")
    suspend fun queryLast():HeartRateEntity?

    @Query("SELECT * FROM HeartRateEntity where syncStatus=:syncStatus ORDER BY addTime DESC LIMIT :limit")
    suspend fun queryRateBySyncStatus(syncStatus:Int, limit: Int): List<HeartRateEntity>?

    @Query("DELETE FROM HeartRateEntity WHERE cid = :cid")
    @Transaction
    suspend fun deleteByCid(cid: Long):Int

    @Query("DELETE FROM HeartRateEntity WHERE cid IN (:cids)")
    @Transaction
    fun deleteByCids(vararg cids: Long)

    @Query("DELETE FROM HeartRateEntity WHERE cid IN (:cidList)")
    @Transaction
    suspend fun deleteByCidList(cidList: List<Long>)

    /**
     * Returns rows of every delStatus so the merge can see the ones marked 2.
     */
    @Query("SELECT * FROM HeartRateEntity WHERE cid IN (:cidList)")
    @Transaction
    suspend fun queryByCidList(cidList: List<Long>): List<HeartRateEntity>

    @Update
    suspend fun updateBatch(entities: List<HeartRateEntity>): Int

    /**
     * Example: stored cid 1 (addTime 100) and cid 2 (delStatus 2); incoming cid 1 at 150, cid 2
     * and cid 3 give insert [3], update [1], result [3, 1]; cid 1 at 90 would be left alone.
     */
    @Transaction
    suspend fun insertOrUpdateWithTimeCheck(entities: List<HeartRateEntity>): List<Long> {
        if (entities.isEmpty()) return emptyList()
        val cids = entities.map { it.cid }
        // 获取数据库中已有记录
        val existingEntities = queryByCidList(cids)
        // 跳过数据库中 delStatus = 2 的记录对应的 Entity
        val deleteCids = existingEntities.filter { it.delStatus == 2 }.map { it.cid }
        val candidateEntities = if (deleteCids.isNotEmpty()) {
            // Drops incoming entities whose cid is stored with delStatus 2, so those rows are not
            // revived here.
            entities.filter { it.cid !in deleteCids }
        } else {
            entities
        }
        // 过滤出 delStatus != 2 的 Entity 进行更新逻辑
        val validExistingEntities = existingEntities.filter { it.delStatus != 2 }
        // 构建 cid 到 existing entity 的映射
        val existingMap = validExistingEntities.associateBy { it.cid }
        // 分类为需要插入和更新的实体
        val entitiesToInsert = mutableListOf<HeartRateEntity>()
        val possibleUpdateEntities = candidateEntities.filter { it.cid in existingMap }
        candidateEntities.forEach {
            if (it.cid !in existingMap) entitiesToInsert.add(it)
        }
        // 根据时间比较筛选需要更新的实体
        val trueUpdateEntities = possibleUpdateEntities.filter {
            // The non-null assertion holds because possibleUpdateEntities kept only cids in
            // existingMap.
            val existingAddTime = existingMap[it.cid]!!.addTime
            // Strictly newer only; an equal addTime leaves the stored row unchanged.
            existingAddTime < it.addTime
        }
        // 执行批量插入和更新
        if (entitiesToInsert.isNotEmpty()) {
            // Two incoming entities with the same new cid both land here; IGNORE keeps the first,
            // yet both cids are returned.
            insertBatch(entitiesToInsert)
        }
        if (trueUpdateEntities.isNotEmpty()) {
            updateBatch(trueUpdateEntities)
        }
        // 返回 cid 列表
        return (entitiesToInsert + trueUpdateEntities).map { it.cid}
    }
}
