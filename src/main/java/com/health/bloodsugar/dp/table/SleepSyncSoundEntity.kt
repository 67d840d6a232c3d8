/*
 * Room row for a sound session, tied to a sleep record through syncSleepCid.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The cid is never generated, so callers must set distinct values.
 */
@Entity
data class SleepSyncSoundEntity(
    var startTime: Long,
    var endTime: Long? = null,
    @PrimaryKey(autoGenerate = false)
    var cid: Long = 0,
    var syncSleepCid: Long = 0,
    var delStatus: Int = 1,
    var syncProcessStatus: Int = 0
)
