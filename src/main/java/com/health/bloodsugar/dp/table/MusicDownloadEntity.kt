package com.health.bloodsugar.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Nothing stops the same musicId and musicCategoryId pair from appearing in several rows.
 */
@Entity
data class MusicDownloadEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,

    var musicId: Int,
    var musicCategoryId: Int,
)
