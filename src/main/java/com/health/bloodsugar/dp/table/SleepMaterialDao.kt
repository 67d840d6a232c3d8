/*
 * Gives Room access to SleepMaterialEntity rows. Inserts replace rows whose key clashes, and reads
 * return only one language's rows ordered by sequence; the language defaults to LanguageUtils'
 * current code.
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
interface SleepMaterialDao {

    /**
     * Returns the new row ids in argument order. A row whose key clashes is replaced by the new
     * one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertEntity(vararg data: SleepMaterialEntity): List<Long>

    //查询
    @Transaction
    @Query("select * from SleepMaterialEntity WHERE lang=:lang order by sequence asc")
    suspend fun queryAll(lang: String = LanguageUtils.getLanguageCode()): List<SleepMaterialEntity>

    @Delete
    @Transaction
    suspend fun delete(vararg data: SleepMaterialEntity)

    /**
     * Removes every row regardless of lang, unlike queryAll, which is filtered.
     */
    @Transaction
    @Query("delete from SleepMaterialEntity")
    suspend fun clear()

}
