/*
 * Room queries that page through three sleep sync tables in ascending endTime or timestamp order
 * and upsert batches into them, with callers advancing offset by pageSize per page.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

/**
 * Every insert here uses REPLACE, so a row whose primary key already exists is deleted and the new
 * one inserted, and the returned list holds one row id per input element.
 */
@Dao
interface SleepSyncDao {
    //分页查询
    @Transaction
    //按时间顺序查询
    @Query("SELECT * FROM SleepSyncEntity ORDER BY endTime ASC LIMIT :pageSize OFFSET :offset")
    suspend fun getPagedSleepEntities(pageSize: Int, offset: Int): List<SleepSyncEntity>
    // 分页查询 SleepSyncClassifyEventEntity 数据
    @Transaction
    @Query("SELECT * FROM SleepSyncClassifyEventEntity ORDER BY timestamp ASC LIMIT :pageSize OFFSET :offset")
    suspend fun getPagedClassifyEventEntities(pageSize: Int, offset: Int): List<SleepSyncClassifyEventEntity>
    /************************************插入或更新****************************************/
    // 插入或更新数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateSleepEntity(data: Array<SleepSyncEntity>): List<Long>
    // 插入或更新数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateClassifyEventEntity(data: Array<SleepSyncClassifyEventEntity>): List<Long>
    /**
     * For example, pageSize 50 and offset 100 return the 101st to 150th rows by endTime.
     */
    @Transaction
    @Query("SELECT * FROM SleepSyncUnDetectEntity ORDER BY endTime ASC LIMIT :pageSize OFFSET :offset")
    suspend fun getPagedUnDetectEntities(pageSize: Int, offset: Int): List<SleepSyncUnDetectEntity>
    // 插入或更新数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateUnDetectEntity(data: Array<SleepSyncUnDetectEntity>): List<Long>
}
