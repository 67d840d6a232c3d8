/*
 * Defines a Room table row that ties a sleep id to a start and end time and a flag, plus deletion
 * and sync status columns.
 */
package com.health.bloodsugar.dp.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SleepUnDetectEntity(

    val sleepId: Long,

    var startTime: Long,

    var endTime: Long = 0L,

    var isUnDetect: Boolean = false,

    // 自增主键
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    @ColumnInfo(defaultValue = "1")
    var delStatus: Int = 1,
    //同步状态
    @ColumnInfo(defaultValue = "1")
    var syncStatus: Int = 1,

    var syncCid: Long? = null,

    /**
     * 处理状态
     */
    @ColumnInfo(defaultValue = "0")
    var syncProcessStatus: Int = 0
)
