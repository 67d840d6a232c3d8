/*
 * Room row and Parcelable for one chat message, with its content stored through MessageConverter
 * and its type derived from that content.
 */
package com.health.bloodsugar.dp.table

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties, so messageType is recomputed after
 * unparcelling.
 */
@Parcelize
@Entity(tableName = "AIDoctorMessageEntity")
@TypeConverters(MessageConverter::class)
data class AIDoctorMessageEntity(

    /*
    * 参数规则
    * PrimaryKey指示该字段为主键，autoGenerate参数是指定主键是否自增
    * ColumnInfo标签用于将Kotlin字段映射为表中另一个名称的列
    * Ignore标签用于忽略字段
    */
    @PrimaryKey(autoGenerate = true) var id: Int? = null,

    var content: MessageContent? = null,

    val conversationId: Int,

    val direct: Int = 0,

    var status: Int,

    var timestamp: Long? = null,
) : Parcelable {

    /**
     * Falls back to -1 when content is null, so a message built without content reports -1.
     */
    @get:MessageType
    val messageType: Int
        get() = content?.msgType ?: -1
}
