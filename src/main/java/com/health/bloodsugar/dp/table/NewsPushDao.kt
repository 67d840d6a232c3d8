/*
 * Declares Room access to the news push table: entities are upserted by newsId, the ten newest
 * unpushed rows of one push type are read back, single rows are looked up by id, and old rows are
 * pruned by updateTime.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface NewsPushDao {
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(vararg entity: NewsPushEntity)

    @Transaction
    @Delete
    suspend fun delete(vararg entity: NewsPushEntity)

    /**
     * 删除 updateTime小于 time 的数据 返回值是删除数据个数
     */
    @Transaction
    @Query("DELETE FROM NewsPushEntity WHERE updateTime<:time")
    suspend fun deleteByTime(time: Long): Int

    /**
     * Only rows with isPushed = 0 qualify; with 15 such rows of a type, the 10 largest updateTime
     * values come back.
     */
    @Transaction
    @Query("select * from NewsPushEntity where isPushed =0 AND pushType =:pushType order by updateTime desc limit 10")
    suspend fun queryNewsEntity(pushType: Int): List<NewsPushEntity>

    @Transaction
    @Query("select * from NewsPushEntity where newsId=:id limit 1")
    suspend fun queryNewsEntity(id: Long): NewsPushEntity?

    @Query("SELECT EXISTS(SELECT 1 FROM NewsPushEntity WHERE newsId = :newsId AND isPushed =0)")
    fun hasNewsPushedWithId(newsId: Long): Boolean
}
