/*
 * Room access to the SleepAnimalEntity table: clear it, delete rows, replace-insert rows, and read
 * rows for one language. Each is a suspend call inside a transaction.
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
interface SleepAnimalDao {


    @Transaction
    @Query("delete from SleepAnimalEntity")
    suspend fun clear()


    @Transaction
    @Delete
    suspend fun delete(vararg animalEntity: SleepAnimalEntity)


    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSleepAnimalEntity(vararg data: SleepAnimalEntity?): List<Long?>


    /**
     * The lang parameter defaults to the current language code at call time, so only rows stored
     * for that language are returned.
     */
    @Transaction
    @Query("select * from SleepAnimalEntity WHERE lang=:lang")
    suspend fun querySleepAnimalEntities(lang: String= LanguageUtils.getLanguageCode()): List<SleepAnimalEntity>


}
