/*
 * One heart-rate reading keyed by cid; new rows default to delStatus 1 and syncStatus 1.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "HeartRateEntity")
data class HeartRateEntity(
    @PrimaryKey var cid: Long = 0L,
    var sid: Long = 0L,
    var bpm: Int,
    var status: Int,
    var addTime: Long,
    var delStatus: Int = 1,
    var syncStatus: Int = 1
)
