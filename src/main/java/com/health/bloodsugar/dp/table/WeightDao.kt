/*
 * Room access to weight rows: inserts replace rows with an existing id, and the reads filter by
 * date, by all rows, or by earlier timestamps.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface WeightDao {
    /**
     * REPLACE overwrites a row with the same id; one returned row id per array element.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(mood: Array<WeightEntity>): List<Long>

    @Transaction
    @Update
    suspend fun update(mood: WeightEntity)

    @Query("select * from weightentity where date = :date order by timestamp")
    suspend fun query(date: String): List<WeightEntity>

    @Query("select * from weightentity order by timestamp desc")
    suspend fun queryAll(): List<WeightEntity>

    /**
     * Strictly earlier; a row at exactly this timestamp is left out.
     */
    @Query("select * from weightentity where timestamp < :timestamp order by timestamp")
    suspend fun queryLessThan(timestamp: Long): List<WeightEntity>

    @Transaction
    @Delete
    suspend fun delete(mood: WeightEntity)

    @Transaction
    @Query("delete from weightentity where date = :date")
    suspend fun delete(date: String)

    /**
     * Newest row by timestamp, or null when the table is empty.
     */
    @Query("select * from weightentity order by timestamp desc limit 1")
    suspend fun queryLast(): WeightEntity?
}
