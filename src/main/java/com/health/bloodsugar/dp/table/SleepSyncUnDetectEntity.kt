package com.health.bloodsugar.dp.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.health.bloodsugar.utils.UniqueIdGenerator

//节点，那几分钟不检测
@Entity
data class SleepSyncUnDetectEntity(
    var startTime: Long,
    var endTime: Long = 0L,
    var isUnDetect: Boolean = false,

    val syncSleepCid: Long,

    @PrimaryKey
    var cid: Long = UniqueIdGenerator.nextId(),
    @ColumnInfo(defaultValue = "1")
    // 0代表已删除，1代表正常
    var delStatus: Int = 1,

    )
