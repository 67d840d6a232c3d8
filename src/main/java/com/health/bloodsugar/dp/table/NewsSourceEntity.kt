/*
 * Stores one row per news id and source pair with its publish time, defaulting to the Health
 * source.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Entity
import com.health.bloodsugar.model.NewsShowSource

@Entity(tableName = "NewsSourceEntity", primaryKeys = ["newsId", "source"])
data class NewsSourceEntity(
    var newsId: Long = 0L,
    var source: Int = NewsShowSource.Health.id,
    var publishTime: Long = 0L
)
