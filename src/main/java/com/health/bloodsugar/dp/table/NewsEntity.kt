/*
 * One news item. Inserting an existing newsId through NewsDao replaces that row.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "NewsEntity")
data class NewsEntity(

    @PrimaryKey
    val newsId: Long = 0,
    val newsContent: String,
    val updateTime: Long,

)
