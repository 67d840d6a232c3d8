/*
 * Room table of blood-pressure readings keyed by cid, whose defaults mark a new row as live
 * (delStatus 1) and not yet synced.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "PressureEntity")
data class PressureEntity(
    @PrimaryKey
    var cid: Long = 0L,//本地id
    var sid: Long = 0L,
    var systolic: Int,
    var diastole: Int, var pulse: Int,
    var addTime: Long,
    var delStatus: Int = 1,      // 1: 默认，2：删除
    var syncStatus: Int = 1       //默认1：未同步
)
