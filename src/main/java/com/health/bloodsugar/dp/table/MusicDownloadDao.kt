/*
 * Records which music item in which category has been downloaded. REPLACE only clashes on the
 * primary key, so an insert with a null id always adds a row. The query takes one match via limit
 * 1.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface MusicDownloadDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(vararg mood: MusicDownloadEntity): List<Long>

    @Query("select * from MusicDownloadEntity WHERE musicId = :musicId AND musicCategoryId = :musicCategoryId limit 1")
    suspend fun queryDownloadData(musicId: Int, musicCategoryId: Int): MusicDownloadEntity?
}
