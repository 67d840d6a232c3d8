/*
 * Holds one stored sleep span, from startTime to endTime, as a Room row that can also be passed as
 * a Parcelable. The @Ignore body fields are display state only: Room skips them, and @Parcelize,
 * which covers only the primary constructor, drops them.
 */
package com.health.bloodsugar.dp.table

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * An id of 0 lets Room assign the key on insert. Each defaultValue sets the SQL column default,
 * with booleans stored as 0 or 1.
 */
@Entity
@Parcelize
data class SleepEntity(
    var startTime: Long,
    var endTime: Long,
    var isEmptyEvent: Boolean,//是否空白事件
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    @ColumnInfo(defaultValue = "0") var isLiked: Boolean = false,
    @ColumnInfo(defaultValue = "0") var isShort: Boolean = false,// 是否是时间轴上的短睡眠
    @ColumnInfo(defaultValue = "0") var addStatistics: Int = 0,
    @ColumnInfo(defaultValue = "1") var delStatus: Int = 1,
    @ColumnInfo(defaultValue = "1") var syncStatus: Int = 1,
    var syncCid: Long? = null,
    @ColumnInfo(defaultValue = "0") var syncProcessStatus: Int = 0,
) : Parcelable {
    // 是否是假数据
    @Ignore
    var isFaker = false
    //是否是最长的那一天
    @Ignore
    var isLongest = false

    // 当前展示的是第几段睡眠
    @Ignore
    var partIndex = 0

    // 后面是否还有一段
    @Ignore
    var hasNext = true

    // 前面是否有一段
    @Ignore
    var hasPre = true

    // 展示的日期文本
    @Ignore
    var dateText: String = ""

}
