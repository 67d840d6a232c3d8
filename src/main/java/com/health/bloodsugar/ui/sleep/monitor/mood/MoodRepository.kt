/*
 * Keeps mood icons and mood tags cached in the local database in step with the server. Each load
 * reads the stored rows and counts them as fresh when the last row's updateTime is within a day of
 * NetTime.now(). If they are stale, or an MMKV force flag that defaults to true is still set, it
 * fetches from the server with a blocking call on the IO dispatcher, reconciles, and writes back.
 * The callback can receive the cached rows before the network call. A force flag is cleared only
 * once CacheControl reports its ready flag.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.MoodIconEntity
import com.health.bloodsugar.dp.table.MoodTagEntity
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NetTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

object MoodRepository {
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, the age limit for cached rows.
     */
    private const val DAY_MILLIS = 24L * 60 * 60 * 1000
    private const val KEY_FORCE_ICON_LABEL = "key_force_refresh_mood_icon_label"
    private const val KEY_FORCE_TAG_LABEL = "key_force_refresh_mood_tag_label"

    /**
     * execute() blocks, so this is only called inside withContext(Dispatchers.IO). It returns null
     * when the body or its data is missing.
     */
    private fun fetchMoodIcons(): List<MoodIconEntity>? {
        return NetApi.getApi().getMoodIconList().execute().body()?.data?.list
    }

    private fun fetchMoodTags(): List<MoodTagEntity>? {
        return NetApi.getApi().getMoodTags().execute().body()?.data?.list
    }

    suspend fun loadMoodIcons(callback: (suspend (List<MoodIconEntity>) -> Unit)? = null):
        List<MoodIconEntity> = withContext(Dispatchers.IO) {
            val dao = SQLDatabase.getDatabase().moodDao
            var local = dao.queryIcons()
            val now = NetTime.now()
            // Only the last row's timestamp is checked. A row saved 23 hours ago gives 82,800,000
            // ≤ 86,400,000, so it is fresh; one saved 25 hours ago is stale.
            val freshEnough = local.isNotEmpty() && now - local.last().updateTime <= DAY_MILLIS
            if (!freshEnough || MMKVUtils.getBoolean(KEY_FORCE_ICON_LABEL, true, true)) {
                if (local.isNotEmpty()) {
                    // Hands the cached list out first so the caller can show something while the
                    // request runs.
                    callback?.invoke(local)
                }
                try {
                    // A thrown exception lands in the catch below and leaves local as it was read.
                    val remote = fetchMoodIcons()
                    if (local.isEmpty()) {
                        if (!remote.isNullOrEmpty()) {
                            // Every server row is stamped with now and passed through both
                            // conversion calls before it is stored.
                            remote.forEach {
                                it.updateTime = now
                                it.listLangConvToMap()
                                it.listNameConvToMap()
                            }
                            local = remote
                            dao.insertOrUpdateIcons(*local.toTypedArray())
                        }
                    } else {
                        when {
                            // List equality compares element by element. When nothing changed,
                            // only the timestamps are renewed so the data counts as fresh for
                            // another day.
                            remote == local -> {
                                local.forEach { it.updateTime = now }
                                dao.insertOrUpdateIcons(*local.toTypedArray())
                            }
                            // The table is emptied, but local is not reassigned, so this call
                            // still returns the old icons.
                            remote.isNullOrEmpty() -> {
                                dao.clearIcons()
                            }
                            else -> {
                                // Collects cached icons whose tag no longer appears in the server
                                // list.
                                val obsolete = local.filter { old -> remote.none { it.tag == old.tag } }
                                if (obsolete.isNotEmpty()) {
                                    dao.deleteIcons(*obsolete.toTypedArray())
                                }
                                dao.clearIcons()
                                remote.forEach {
                                    it.updateTime = now
                                    it.listLangConvToMap()
                                    it.listNameConvToMap()
                                }
                                local = remote
                                dao.insertOrUpdateIcons(*local.toTypedArray())
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The force refresh flag only applies once
            if (CacheControl.guideReady) {
                CacheControl.guideReady = false
                MMKVUtils.putBoolean(KEY_FORCE_ICON_LABEL, false, true)
            }
            if (local.isEmpty()) return@withContext local
            // Removes rows with duplicate tags and keeps the first one; a null tag counts as one
            // key. For tags [a, b, a] the result is [a, b], and the table is rewritten with it.
            val unique = mutableListOf<MoodIconEntity>()
            val seenTags = HashSet<String?>()
            local.forEach { icon ->
                if (seenTags.add(icon.tag)) {
                    unique += icon
                }
            }
            if (unique.size < local.size) {
                dao.clearIcons()
                local = unique
                dao.insertOrUpdateIcons(*local.toTypedArray())
            }
            local
        }

    suspend fun loadMoodTags(callback: (suspend (List<MoodTagEntity>) -> Unit)? = null):
        List<MoodTagEntity> = withContext(Dispatchers.IO) {
            val dao = SQLDatabase.getDatabase().moodDao
            var local = dao.queryTags()
            val now = NetTime.now()
            // Same one-day freshness test as for icons, but on the tag table.
            val freshEnough = local.isNotEmpty() && now - local.last().updateTime <= DAY_MILLIS
            if (!freshEnough || MMKVUtils.getBoolean(KEY_FORCE_TAG_LABEL, true, true)) {
                // With nothing cached, the server list is stored as is, and no callback is made.
                if (local.isEmpty()) {
                    try {
                        val remote = fetchMoodTags()
                        if (!remote.isNullOrEmpty()) {
                            remote.forEach {
                                it.updateTime = now
                                it.listLangConvToMap()
                            }
                            local = remote
                            dao.insertOrUpdateTags(*local.toTypedArray())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Callers only ever see rows with isLocalDelete == 1; the return value at the
                    // end applies the same filter.
                    callback?.invoke(local.filter { it.isLocalDelete == 1 })
                    try {
                        val fetched = fetchMoodTags()
                        // An empty server answer removes server-originated rows (fromServer != 0)
                        // and keeps the ones the user added.
                        if (fetched.isNullOrEmpty()) {
                            dao.deleteTags(*local.filter { it.fromServer != 0 }.toTypedArray())
                            local = local.filter { it.fromServer == 0 }
                        } else {
                            // Server entries sharing a tag with a local entry whose isLocalDelete is 0 are ignored
                            val keptTags = local.filter { it.isLocalDelete == 0 }.map { it.tag }
                            // Because their server copies are dropped here, a row with
                            // isLocalDelete 0 and fromServer 1 finds no match below and is
                            // deleted.
                            val remote = if (keptTags.isNotEmpty()) {
                                fetched.filter { it.tag !in keptTags }
                            } else {
                                fetched
                            }
                            val pendingDelete = mutableListOf<MoodTagEntity>()
                            val retained = mutableListOf<MoodTagEntity>()
                            // A matched row takes the server's tag, content and fromServer but
                            // keeps its own isLocalDelete.
                            local.forEach { old ->
                                val fresh = remote.find { it.tag == old.tag }
                                if (fresh == null) {
                                    // A tag the user added (fromServer 0) is not the server's to drop.
                                    if (old.fromServer == 0) retained += old else pendingDelete += old
                                } else {
                                    old.tag = fresh.tag
                                    old.content = fresh.content
                                    old.fromServer = fresh.fromServer
                                    old.updateTime = now
                                    old.listLangConvToMap()
                                    retained += old
                                }
                            }
                            // Server tags not cached yet are added as new rows.
                            remote.forEach { serverItem ->
                                if (local.none { it.tag == serverItem.tag }) {
                                    serverItem.updateTime = now
                                    serverItem.listLangConvToMap()
                                    retained += serverItem
                                }
                            }
                            if (pendingDelete.isNotEmpty()) {
                                dao.deleteTags(*pendingDelete.toTypedArray())
                            }
                            dao.insertOrUpdateTags(*retained.toTypedArray())
                            // Stores everything retained, but keeps only the visible rows in
                            // memory.
                            local = retained.filter { it.isLocalDelete == 1 }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // The force refresh flag only applies once
            if (CacheControl.dataReady) {
                CacheControl.dataReady = false
                MMKVUtils.putBoolean(KEY_FORCE_TAG_LABEL, false, true)
            }
            local.filter { it.isLocalDelete == 1 }
        }

    /**
     * Icons load fully before tags, and neither call passes a callback.
     */
    internal suspend fun launcherLoadMoods(): Unit = coroutineScope {
        loadMoodIcons()
        loadMoodTags()
    }
}
