package com.health.bloodsugar.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 文章列表对应的文章详情
 */
@Entity(tableName = "ArticlesContentEntity")
data class ArticlesContentEntity(
    @PrimaryKey var id: Int,
    var type: Int,//文章类型
    var content: String,
    var updateTime: Int//保存时间
)
