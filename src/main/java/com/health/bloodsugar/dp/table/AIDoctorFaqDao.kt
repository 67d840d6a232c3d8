/*
 * Room DAO that stores the FAQ list and reads it back whole.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

/**
 *
 * Ask the Doctor FAQ db
 */
@Dao
interface AIDoctorFaqDao {
    /**
     * REPLACE overwrites rows that share an id, and the returned list holds one row id per input
     * item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(faqs: MutableList<AiDoctorFaqEntity>): MutableList<Long>

    /**
     * The query has no ORDER BY, so the order of the rows is not fixed.
     */
    @Transaction
    @Query("select * from AiDoctorFaqEntity")
    suspend fun queryAllFaq(): MutableList<AiDoctorFaqEntity>

}
