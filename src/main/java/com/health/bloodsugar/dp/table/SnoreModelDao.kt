/*
 * Room data access for the snore model table: reads one row, deletes every row, and inserts a row,
 * replacing any existing row with the same primary key.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface SnoreModelDao {


    @Transaction
    @Query("select * from SnoreModelEntity limit 1")
    suspend fun querySnoreModelEntity(): SnoreModelEntity?

    @Transaction
    @Query("delete from SnoreModelEntity")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertSnoreModelEntity(data: SnoreModelEntity): Long


}
