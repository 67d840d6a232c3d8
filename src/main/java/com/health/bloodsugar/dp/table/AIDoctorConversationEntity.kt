package com.health.bloodsugar.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * AI doctor conversation entity
 *
 * @property id 会话 id
 * @property context 处理会话的上下文
 * @property lastMessage 会话的最后一条消息
 * @property timestamp 会话时间戳，用于会话排序
 * @constructor Create empty AI doctor conversation entity
 */
@Entity(tableName = "AIDoctorConversationEntity")
@TypeConverters(ConversationConverter::class)
data class AIDoctorConversationEntity(

/*
* 参数规则
* PrimaryKey指示该字段为主键，autoGenerate参数是指定主键是否自增
* ColumnInfo标签用于将Kotlin字段映射为表中另一个名称的列
* Ignore标签用于忽略字段
*/

    @PrimaryKey(autoGenerate = true) var id: Int? = null,

    var context: String? = null,

    var lastMessage: AIDoctorMessageEntity? = null,

    var timestamp: Long? = null,
)
