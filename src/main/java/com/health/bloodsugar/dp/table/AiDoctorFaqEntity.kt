/*
 * Room row for one FAQ entry that Gson can also fill from JSON through the update_time and
 * order_num keys.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "AiDoctorFaqEntity")
data class AiDoctorFaqEntity(
    @PrimaryKey val id: Int = 0,
    val type: Int = 0,
    val content: String,
    @SerializedName("update_time") val updateTime: Long,
    @SerializedName("order_num") val orderNum: Int,
) {
    /**
     * Checks identity first, then the exact class, then all five fields, so entries that differ
     * only in updateTime are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AiDoctorFaqEntity

        if (id != other.id) return false
        if (type != other.type) return false
        if (content != other.content) return false
        if (updateTime != other.updateTime) return false
        return orderNum == other.orderNum
    }
}
