/*
 * Room table row for one recorded drink of water; each row also stores that day's target.
 */
package com.health.bloodsugar.dp.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * drinkTime is the primary key, so two drinks with an identical timestamp collide as one row.
 */
@Entity(tableName = "WaterEntity")
data class WaterEntity(
    // 喝水的时间戳
    @PrimaryKey
    var drinkTime: Long,
    // 喝水所记录的日期
    val date: String,
    // 喝水量
    var capacity: Float,
    // 水的类型
    @ColumnInfo(defaultValue = "0")
    val waterType: Int,
    // 水的类型对应的值
    @ColumnInfo(defaultValue = "0")
    val typeValue: Float,
    // 每天的饮水目标
    @ColumnInfo(defaultValue = "0")
    var target: Float,
)
