/*
 * Saves a news item to the database through insertOrUpdate, keyed by newsId, with the item
 * serialized to JSON by Gson and stamped with the current time in milliseconds.
 */
package com.health.bloodsugar.ui.news

import com.blankj.utilcode.util.GsonUtils
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.NewsEntity
import com.health.bloodsugar.network.news.entity.NewsInfo

suspend fun saveNewsInfo(info: NewsInfo) {
    SQLDatabase.getDatabase().newsDao.insertOrUpdate(
        NewsEntity(
            info.newsId,
            GsonUtils.toJson(info),
            System.currentTimeMillis()
        )
    )
}
