/*
 * Room table row for one sleep classification sample, holding confidence, light and motion at a
 * timestamp and tied to a synced sleep record through syncSleepCid.
 */
package com.health.bloodsugar.dp.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.health.bloodsugar.utils.UniqueIdGenerator

/**
 * cid is generated when the object is built, not by Room, so each new object gets its own key.
 */
@Entity
data class SleepSyncClassifyEventEntity(
    var confidence: Int, //置信度
    var light: Int,// 亮度
    var timestamp: Long,
    var motion: Int,
    @PrimaryKey var cid: Long = UniqueIdGenerator.nextId(),
    val syncSleepCid: Long,
    @ColumnInfo(defaultValue = "1") var delStatus: Int = 1,
) {
    override fun toString(): String {
        return "SleepSyncClassifyEventEntity(confidence=$confidence, light=$light, timestamp=$timestamp, motion=$motion, cid=$cid, syncSleepCid=$syncSleepCid, delStatus=$delStatus)"
    }
}
