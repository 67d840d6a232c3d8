/*
 * Room DAO for chat messages in which each query and delete filters by conversationId, so a
 * message id is looked up only within its conversation.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

/**
 *
 * Ask the Doctor message db
 */
@Dao
interface AIDoctorMessageDao {
    /**
     * An unknown conversation gives 0.
     */
    @Query("select COUNT(*) from AIDoctorMessageEntity where conversationId =:conversationId")
    @Transaction
    suspend fun count(conversationId: Int): Int

    /**
     * The order of the returned messages is not fixed by this query.
     */
    @Query("select * from AIDoctorMessageEntity where conversationId =:conversationId")
    @Transaction
    suspend fun queryAllMessage(conversationId: Int): MutableList<AIDoctorMessageEntity>

    /**
     * Returns null unless both id and conversationId match the same row.
     */
    @Query("select * from AIDoctorMessageEntity where id =:id and conversationId =:conversationId")
    @Transaction
    suspend fun queryMessage(id: Int, conversationId: Int): AIDoctorMessageEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(vararg entity: AIDoctorMessageEntity): MutableList<Long>

    /**
     * Deleting a pair that matches no row changes nothing.
     */
    @Query("delete from AIDoctorMessageEntity where id=:id and conversationId=:conversationId")
    @Transaction
    suspend fun delete(id: Int, conversationId: Int)
}
