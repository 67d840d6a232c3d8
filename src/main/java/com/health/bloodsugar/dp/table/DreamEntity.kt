/*
 * One cached dream text per dreamId, tagged with its language and last update time.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "DreamEntity")
data class DreamEntity(
    @PrimaryKey val dreamId: Long = 0L,
    val dreamDetail: String,
    val updateTime: Long,
    val language :String
)
