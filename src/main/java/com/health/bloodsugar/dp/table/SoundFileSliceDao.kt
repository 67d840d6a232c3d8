/*
 * Room DAO for audio slice rows linked to a sound file. It can insert rows in batches, replacing
 * any row whose primary key already exists, and it can delete or read either all rows or only
 * those of one soundFileId.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface SoundFileSliceDao {
    /**
     * Returns one row id per entity, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertSoundFileSlice(vararg data: SoundFileSliceEntity): List<Long?>

    @Transaction
    @Query("DELETE FROM SoundFileSliceEntity")
    suspend fun deleteAll()

    @Transaction
    @Query("DELETE FROM SoundFileSliceEntity where soundFileId =:soundFileId")
    suspend fun deleteBySoundFileId(soundFileId: Long)

    @Transaction
    @Query("select * from SoundFileSliceEntity where soundFileId =:soundFileId")
    suspend fun querySoundFileSlice(soundFileId: Long): List<SoundFileSliceEntity>

}
