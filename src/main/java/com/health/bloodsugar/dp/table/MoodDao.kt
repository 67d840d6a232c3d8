/*
 * Room data access for mood tags and mood icons. Inserts replace any row with the same primary key
 * and return one row id per argument. Deletes match rows by primary key, and the clear queries
 * empty a whole table. Tag lists come back newest first, ordered by localId or updateTime, and
 * several tag lookups also filter on isLocalDelete, which defaults to 1 when the caller omits it.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface MoodDao {

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateTags(vararg entity: MoodTagEntity): List<Long>


    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateIcons(vararg videoLikeEntity: MoodIconEntity): List<Long>

    @Transaction
    @Delete
    suspend fun deleteTags(vararg labels: MoodTagEntity)

    /**
     * Sorts by localId rather than updateTime as queryTags2 does, and includes rows whatever their
     * isLocalDelete value.
     */
    @Query("select * from MoodTagEntity order by localId desc")
    suspend fun queryTags(): List<MoodTagEntity>

    @Query("select * from MoodIconEntity  order by updateTime desc")
    suspend fun queryIcons(): List<MoodIconEntity>


    @Transaction
    @Query("delete from MoodTagEntity")
    suspend fun clearTags()

    @Transaction
    @Query("delete from MoodIconEntity")
    suspend fun clearIcons()


    @Transaction
    @Delete
    suspend fun deleteIcons(vararg labels: MoodIconEntity)


    // 根据 localId 查找
    @Query("SELECT * FROM MoodTagEntity WHERE localId = :localId and isLocalDelete = :isLocalDelete LIMIT 1")
    suspend fun queryTagsById(localId: Long, isLocalDelete: Int = 1): MoodTagEntity?

    @Query("SELECT * FROM MoodTagEntity WHERE localId IN (:localIds) and isLocalDelete = :isLocalDelete")
    suspend fun queryTagsByIds(localIds: List<Int>, isLocalDelete: Int = 1): List<MoodTagEntity>


    /**
     * Yields null when no row has this tag; if several rows share it, only one is returned.
     */
    @Query("SELECT * FROM MoodTagEntity WHERE tag = :tag LIMIT 1")
    suspend fun queryTagsByTag(tag: String): MoodTagEntity?

    @Query("SELECT * FROM MoodIconEntity WHERE tag = :tag LIMIT 1")
    suspend fun queryIconByTag(tag: String): MoodIconEntity?


    @Query("select * from MoodTagEntity  WHERE isLocalDelete = :isLocalDelete order by updateTime desc")
    suspend fun queryTags2(isLocalDelete: Int = 1): List<MoodTagEntity>
}
