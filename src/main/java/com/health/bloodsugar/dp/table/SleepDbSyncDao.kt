/*
 * Room DAO for SleepDbSyncEntity rows, each keyed by cid and describing one date. It provides date
 * and time lookups, filters on delStatus=1 for rows that are not deleted, and uses syncStatus>0 to
 * find rows not yet uploaded. Deletes run by object, by cid list, on synced rows (syncStatus=0) or
 * on the whole table.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

/**
 * Queries that take dataTime order by dataTime DESC, so any limit keeps the newest rows.
 */
@Dao
interface SleepDbSyncDao {
    /**
     * With IGNORE, a row whose cid already exists is skipped rather than overwritten, and its slot
     * in the returned list is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertBatch(entities: List<SleepDbSyncEntity>): List<Long>?

    @Update
    suspend fun updateBatch(entities: List<SleepDbSyncEntity>): Int

    /**
     * Runs the same SQL as queryByDate and returns a single row or null.
     */
    @Query("select * from SleepDbSyncEntity  where date=:date")
    @Transaction
    suspend fun querySleepDataByDate(date:String):SleepDbSyncEntity?


    // 根据日期查询数据
    @Query("SELECT * FROM SleepDbSyncEntity WHERE date=:date")
    @Transaction
    suspend fun queryByDate(date: String): SleepDbSyncEntity?

    // 根据大于指定时间戳查询有效数据
    @Query("SELECT * FROM SleepDbSyncEntity WHERE dataTime>=:time and delStatus=1 ORDER BY dataTime DESC")
    @Transaction
    suspend fun queryGreaterThanByEffective(time: Long): List<SleepDbSyncEntity>

    /**
     * Returns at most count non-deleted rows at or after time, newest first.
     */
    @Query("SELECT * FROM SleepDbSyncEntity WHERE dataTime>=:time and delStatus=1 ORDER BY dataTime DESC limit :count ")
    @Transaction
    suspend fun queryGreaterThanByEffective(time: Long,count:Int): List<SleepDbSyncEntity>

    // 根据日期列表查询数据
    @Query("SELECT * FROM SleepDbSyncEntity WHERE date IN (:dates)")
    @Transaction
    suspend fun queryByDateList(dates: List<String>): List<SleepDbSyncEntity>


    // 查询所有有效数据：delStatus=1
    @Query("SELECT * FROM SleepDbSyncEntity WHERE delStatus=1 ORDER BY dataTime DESC")
    @Transaction
    suspend fun queryAllEffective(): List<SleepDbSyncEntity>

    /**
     * Returns the newest count rows with delStatus=1, with no time bound.
     */
    @Query("SELECT * FROM SleepDbSyncEntity WHERE delStatus=1 ORDER BY dataTime DESC limit :count")
    @Transaction
    suspend fun queryAllEffective(count:Int): List<SleepDbSyncEntity>

    // 查询所有未进行数据同步的数据：syncStatus>0
    @Query("SELECT * FROM SleepDbSyncEntity WHERE syncStatus>0 ORDER BY dataTime DESC limit :count")
    @Transaction
    suspend fun queryUnSynData(count: Int): List<SleepDbSyncEntity>

    // 查询大于指定时间的最近一条数据
    @Query("SELECT * FROM SleepDbSyncEntity WHERE dataTime >=:time order by dataTime desc limit 1")
    @Transaction
    suspend fun queryLast(time: Long): SleepDbSyncEntity?

    // 查询大于指定时间的数据条数
    @Query("SELECT COUNT(*) FROM SleepDbSyncEntity WHERE dataTime >=:time")
    @Transaction
    suspend fun queryCount(time: Long): Int

    // 删除数据

    @Delete
    @Transaction
    suspend fun delete(mood: Array<SleepDbSyncEntity>)

    // 删除已同步的数据：syncStatus=0
    @Query("delete FROM SleepDbSyncEntity WHERE syncStatus=0")
    @Transaction
    suspend fun deleteHasSynData()

    // 删除全部数据
    @Query("delete FROM SleepDbSyncEntity")
    @Transaction
    suspend fun deleteAll()


    // 按照cid batch删除
    @Query("DELETE FROM SleepDbSyncEntity WHERE cid IN (:cidList)")
    @Transaction
    suspend fun deleteByCidList(cidList:List<Long>)


    /**
     * With REPLACE, a row whose cid already exists is removed and inserted again, so this both
     * adds and overwrites.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(mood: Array<SleepDbSyncEntity>): List<Long>



}
