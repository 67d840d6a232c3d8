/*
 * Room table row for one sleep period, also Parcelable so it can be passed between Android
 * components; a new row's primary key comes from UniqueIdGenerator unless a cid is supplied.
 */
package com.health.bloodsugar.dp.table

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.health.bloodsugar.utils.UniqueIdGenerator
import kotlinx.parcelize.Parcelize

/**
 * Each defaultValue sets the SQL column default to match its Kotlin default: false, false, 0, and
 * 1 for delStatus.
 */
@Entity
@Parcelize
data class SleepSyncEntity(
    var startTime: Long,
    var endTime: Long,
    var isEmptyEvent: Boolean,//是否是空睡眠
    @ColumnInfo(defaultValue = "0")
    var isLiked: Boolean = false,
    @ColumnInfo(defaultValue = "0")
    var isShort: Boolean = false,
    @ColumnInfo(defaultValue = "0")
    var addStatistics: Int = 0,
    @ColumnInfo(defaultValue = "1")
    var delStatus: Int = 1,
    @PrimaryKey
    var cid: Long = UniqueIdGenerator.nextId()
) : Parcelable
