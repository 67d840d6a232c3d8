/*
 * Room access to stored article content rows, keyed by id. insertOrUpdate uses REPLACE, so an
 * entity whose id already exists overwrites that row, and the call returns one row id per entity
 * passed.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ArticlesContentDao {

    @Query("select * from ArticlesContentEntity ")
    @Transaction
    suspend fun queryAll(): List<ArticlesContentEntity>?

    @Query("select * from ArticlesContentEntity where id=:id")
    @Transaction
    suspend fun query(id: Int): ArticlesContentEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(vararg mood: ArticlesContentEntity): List<Long>
}
