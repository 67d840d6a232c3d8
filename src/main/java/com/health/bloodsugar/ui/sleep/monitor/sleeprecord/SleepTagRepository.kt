/*
 * Serves the sleep tag list from the local database and refreshes it from the server when needed.
 * The whole load runs under one mutex. It reads the cached rows, may fetch the remote tags, merges
 * them into the table by id, saves the refresh time in MMKV, and returns only rows whose delStatus
 * is 1.
 */
package com.health.bloodsugar.ui.sleep.monitor.sleeprecord

import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepNewTagEntity
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.UniqueIdGenerator
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object SleepTagRepository {
    /**
     * Held for the whole load, so a second caller waits and then reads the rows the first refresh
     * wrote.
     */
    private val mutex = Mutex()

    suspend fun loadSleepTag(forceRefresh: Boolean=false): List<SleepNewTagEntity> {
        mutex.withLock {
            val sleepNewTagDao = SQLDatabase.getDatabase().sleepNewTagDao
            var cacheTags = sleepNewTagDao.queryTags()
            // Refresh from the server when forced, when nothing is cached, or when the last update is older than a day
            if(forceRefresh || cacheTags.isEmpty() || System.currentTimeMillis() - MMKVUtils.getLongOrDefault(0L, "key_update_sleep_tag_time", true)>1000*3600*24L){
                try {
                    val body = NetApi.getApi().getSleepRecordTags().execute().body()
                    val tags = body?.data?.list
                    // A null body or an empty list leaves the rows and the saved time unchanged,
                    // so the next call tries again.
                    if(!tags.isNullOrEmpty()){
                        val currentTimeMillis = System.currentTimeMillis()
                        if(CacheControl.lastSleepAlarmTime != currentTimeMillis){
                            CacheControl.lastSleepAlarmTime = currentTimeMillis
                            MMKVUtils.putLong(currentTimeMillis, "key_update_sleep_tag_time", true)
                        }
                        for (tag in tags) {
                            tag.apply {
                                updateTime = System.currentTimeMillis()
                                date = DateUtils.formatMillis(updateTime, DateUtils.DATE_PATTERN)
                                cid = UniqueIdGenerator.nextId()
                                delStatus = 1
                                syncStatus = 0
                                fromServer = 1
                                listLangConvToMap()
                            }
                            // An existing row keeps its own cid, delStatus and sync flags, and
                            // only its time and content are replaced. A tag with delStatus set to
                            // another value locally therefore stays filtered out.
                            sleepNewTagDao.queryTagById(tag.id)?.let {
                                it.updateTime = tag.updateTime
                                it.contentMap = tag.contentMap
                                it.content = tag.content
                                sleepNewTagDao.updateEntity(it)
                            }?:run {
                                sleepNewTagDao.insertOrUpdateTags(arrayOf(tag))
                            }
                        }
                    }
                    cacheTags = sleepNewTagDao.queryTags()
                }
                catch (e: Exception){
                    e.printStackTrace()
                }
            }
            return cacheTags.filter { it.delStatus==1 }
        }
    }
}
