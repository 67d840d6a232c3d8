/*
 * Room queries for cached dream text, one row per dreamId tagged with a language, written whole
 * with replace-on-conflict and pruned by update time.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface DreamDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(entity: DreamEntity)

    /**
     * A row stored in another language reads as null.
     */
    @Query("select * from DreamEntity where dreamId =:id and language =:language limit 1")
    @Transaction
    suspend fun queryDreamEntity(id: Long,language: String): DreamEntity?

    @Query("SELECT dreamId FROM DreamEntity")
    suspend fun queryAllDreamIds(): List<Long>

    @Query("SELECT EXISTS(SELECT 1 FROM DreamEntity WHERE dreamId = :dreamId)")
    fun hasDreamWithId(dreamId: Long): Boolean

    @Query("DELETE FROM DreamEntity")
    @Transaction
    suspend fun deleteAll()

    /**
     * Removes rows strictly older than time and returns how many went.
     */
    @Query("DELETE FROM DreamEntity WHERE updateTime<:time")
    @Transaction
    suspend fun deleteByTime(time: Long):Int
}
