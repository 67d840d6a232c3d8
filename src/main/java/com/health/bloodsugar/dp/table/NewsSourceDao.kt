/*
 * Declares Room access to the news source table, keyed by newsId plus source, so one news item can
 * appear once per source; rows are added, upserted, updated, looked up by both keys, or cleared
 * per source.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface NewsSourceDao {

    /**
     * IGNORE leaves an existing newsId and source pair untouched.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    @Transaction
    suspend fun insert(vararg entity: NewsSourceEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(vararg entity: NewsSourceEntity): MutableList<Long>

    @Transaction
    @Update
    suspend fun update(entity: NewsSourceEntity)

    @Transaction
    @Query("select * from NewsSourceEntity where newsId=:newsId and source=:source")
    suspend fun query(newsId: Long, source: Int): NewsSourceEntity?

    @Query("delete from NewsSourceEntity where source=:source")
    @Transaction
    suspend fun clearList(source: Int)
}
