/*
 * Room table row holding a sleep id, a start time, an optional end time and integer sync and
 * deletion status fields.
 */
package com.health.bloodsugar.dp.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null id lets Room generate the key on insert, and the column defaults match the Kotlin
 * defaults for the three status fields.
 */
@Entity
data class SleepSoundEntity(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    var sleepId: Long,
    var startTime: Long,
    var endTime: Long? = null,
    var syncCid: Long? = null,
    @ColumnInfo(defaultValue = "0")
    var syncProcessStatus: Int = 0,
    @ColumnInfo(defaultValue = "1")
    var delStatus: Int = 1,
    @ColumnInfo(defaultValue = "1")
    var syncStatus: Int = 1
)
