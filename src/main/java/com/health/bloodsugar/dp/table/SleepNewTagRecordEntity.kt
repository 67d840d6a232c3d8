/*
 * Room table row for a sleep tag record, keyed by a cid generated on construction and linked to a
 * sleep report by local reportId and by syncReportId.
 */
package com.health.bloodsugar.dp.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.health.bloodsugar.utils.UniqueIdGenerator

@Entity
data class SleepNewTagRecordEntity(

    var tags: String,
    var reportId: Long,
    var updateTime: Long = 0L,
    var date: String,
    @PrimaryKey
    var cid: Long = UniqueIdGenerator.nextId(),
    /**
     * 1 正常记录 2 删除记录
     */
    var delStatus: Int = 1,
    /**
     * syncStatus: 默认为 1，已同步为 0，未同步为>0
     */
    var syncStatus: Int = 1,


    @ColumnInfo(defaultValue = "0")
    var syncReportId: Long = 0L
) {
}
