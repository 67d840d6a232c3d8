package com.health.bloodsugar.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * isPushed false :还没有推送过
 */
@Entity(tableName = "NewsPushEntity")
data class NewsPushEntity(
    @PrimaryKey val newsId: Long = 0L,
    var isPushed: Boolean,
    val pushType: Int,
    val newsContent: String,
    val updateTime: Long
)
