/*
 * Room access for snore labels: inserts replace rows whose keys clash, deletes remove given rows
 * or the whole table, and reads return the rows for one language code.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.health.bloodsugar.utils.LanguageUtils

@Dao
interface SnoreLabelDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertSnoreLabelEntity(vararg data: SnoreLabelEntity): List<Long>

    @Delete
    @Transaction
    suspend fun delete(vararg labels: SnoreLabelEntity)

    @Query("delete from SnoreLabelEntity")
    @Transaction
    suspend fun clear()

    /**
     * When called with no argument, the filter uses the current code from LanguageUtils.
     */
    @Query("select * from SnoreLabelEntity WHERE lang=:lang")
    @Transaction
    suspend fun querySnoreLabelEntities(lang: String = LanguageUtils.getLanguageCode()): List<SnoreLabelEntity>

}
