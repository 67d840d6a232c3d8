/*
 * Room DAO for conversation rows: it lists them newest first, fetches one by id, and upserts or
 * deletes several at once.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

/**
 * AI doctor conversation dao
 */
@Dao
interface AIDoctorConversationDao {
    /**
     * In SQLite's descending order, rows with a null timestamp come last.
     */
    @Transaction
    @Query("select * from AIDoctorConversationEntity order by timestamp desc")
    suspend fun queryAllConversation(): MutableList<AIDoctorConversationEntity>

    /**
     * Returns null when no row has that id.
     */
    @Transaction
    @Query("select * from AIDoctorConversationEntity where id =:id")
    suspend fun queryConversation(id: Int): AIDoctorConversationEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(vararg conversation: AIDoctorConversationEntity): MutableList<Long>

    /**
     * Rows are matched by primary key, and entities with no matching row are ignored.
     */
    @Delete
    @Transaction
    suspend fun delete(vararg conversation: AIDoctorConversationEntity)
}
