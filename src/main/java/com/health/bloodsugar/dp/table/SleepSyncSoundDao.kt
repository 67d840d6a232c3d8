/*
 * Bulk upserts and paged reads for three sound-related Room tables. Each insert uses REPLACE, so a
 * row whose primary key already exists is deleted and written again, and the returned list holds
 * one row ID per input element, in input order. Each read orders one table ascending by its time
 * column and cuts a page with LIMIT and OFFSET.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

/**
 * Paging example: pageSize 50 with offset 100 returns the 101st to 150th rows. A caller moves
 * offset forward by pageSize and stops when a page holds fewer rows than pageSize.
 */
@Dao
interface SleepSyncSoundDao {

    // 插入或者更新多个 SleepSyncSoundEntity 实体
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateSoundEntity(data: Array<SleepSyncSoundEntity>): MutableList<Long>

    // 插入或者更新多个 SleepSyncSoundVolumeEntity 实体
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateSoundVolumeEntity(data: Array<SleepSyncSoundVolumeEntity>): MutableList<Long>

    // 插入或者更新多个 SleepSyncSoundFileEntity 实体
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateSoundFileEntity(data: Array<SleepSyncSoundFileEntity>): MutableList<Long>


    // 分页查询 SleepSyncSoundEntity 实体
    @Transaction
    @Query("SELECT * FROM SleepSyncSoundEntity ORDER BY endTime ASC LIMIT :pageSize OFFSET :offset")
    suspend fun getPagedSoundEntities(pageSize: Int, offset: Int): List<SleepSyncSoundEntity>

    // 分页查询 SleepSyncSoundFileEntity 实体
    @Transaction
    @Query("SELECT * FROM SleepSyncSoundFileEntity ORDER BY createTime ASC LIMIT :pageSize OFFSET :offset")
    suspend fun getPagedSoundFileEntities(pageSize: Int, offset: Int): List<SleepSyncSoundFileEntity>

    // 分页查询 SleepSyncSoundVolumeEntity 实体
    @Transaction
    @Query("SELECT * FROM SleepSyncSoundVolumeEntity ORDER BY time ASC LIMIT :pageSize OFFSET :offset")
    suspend fun getPagedVolumeEntities(pageSize: Int, offset: Int): List<SleepSyncSoundVolumeEntity>
}
