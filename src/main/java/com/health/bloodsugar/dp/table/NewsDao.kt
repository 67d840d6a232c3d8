/*
 * Stores news items keyed by newsId and read newest first by updateTime. queryNewsByPage and
 * hasNewsWithId are not suspend functions, so they must be called off the main thread.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface NewsDao {

    /**
     * Example: pageSize 20 with offset 20 returns the 21st to 40th newest rows.
     */
    @Query("SELECT * FROM NewsEntity ORDER BY updateTime DESC LIMIT :pageSize OFFSET :offset")
    fun queryNewsByPage(pageSize: Int, offset: Int): List<NewsEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(entity: NewsEntity)

    @Query("select * from NewsEntity where newsId =:id limit 1")
    @Transaction
    suspend fun queryNewsEntity(id : Long): NewsEntity?

    @Query("DELETE FROM NewsEntity")
    @Transaction
    suspend fun deleteAll()

    @Query("SELECT EXISTS(SELECT 1 FROM NewsEntity WHERE newsId = :newsId)")
    fun hasNewsWithId(newsId: Long): Boolean

    /**
     * Deletes only rows strictly older than time and returns how many were removed.
     */
    @Query("DELETE FROM NewsEntity WHERE updateTime<:time")
    @Transaction
    suspend fun deleteByTime(time: Long): Int

}
