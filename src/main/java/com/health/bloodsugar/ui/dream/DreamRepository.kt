/*
 * A process-wide holder that fetches the dream list and details through NetApi. It falls back to
 * storage when the network gives nothing. Callers always get copies of the cached list, so the
 * in-memory list changes only when loadDreams replaces it. The showed and read id lists are read
 * from MMKV once, on first use. They are replaced as whole lists, and each save writes through to
 * MMKV.
 */
package com.health.bloodsugar.ui.dream

import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.DreamEntity
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.entity.req.DreamDetailReq
import com.health.bloodsugar.network.entity.resp.Dream
import com.health.bloodsugar.network.entity.resp.DreamDetail
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.utils.MMKVUtils

/**
 * Dream list and details from the backend. The list is kept in memory and, per language, in MMKV;
 * details are kept in DreamEntity. Shown and read ids order the home list.
 */
object DreamRepository {

    /** A row of the dream grid: 500 a dream card, 20005 a placeholder, 10113 an ad. */
    class DreamMulti(override val itemType: Int, val dream: Dream? = null, val counter: Int = 0) : MultiItemEntity

    /** A row of the detail list: 510 header, 500 one line of text, 525 recommend title, 530 a recommended dream, else an ad. */
    class DreamContentMulti(
        val type: BaseDataAdapter.DataType,
        override val itemType: Int,
        val headerImg: String? = null,
        val headerTitle: String? = null,
        val content: String? = null,
        val recommend: Dream? = null,
        val adID: String? = null,
    ) : MultiItemEntity {
        /**
         * Only valid on recommendation rows; any other row throws because recommend is null.
         */
        val dream: Dream get() = recommend!!
    }

    /**
     * The language code is appended, so each language keeps its own stored list.
     */
    private const val KEY_LIST = "DreamRepository_dreamList_"
    private const val KEY_SHOWED = "DreamRepository_showed_ids"
    private const val KEY_READED = "DreamRepository_readed_ids"

    /** The last list loaded in this run. */
    var cachedDreams: ArrayList<Dream> = arrayListOf()
        private set

    /**
     * Read from MMKV when the object is first touched; later changes go only through the save
     * methods below.
     */
    var showedDreamIds: ArrayList<String> = MMKVUtils.getObject(KEY_SHOWED) { arrayListOf<String>() }
        private set

    var readedDreamIds: ArrayList<String> = MMKVUtils.getObject(KEY_READED) { arrayListOf<String>() }
        private set

    fun saveShowedDreamIds(ids: ArrayList<String>) {
        showedDreamIds = ids
        MMKVUtils.putObject(ids, KEY_SHOWED, false)
    }

    fun saveReadedDreamIds(ids: ArrayList<String>) {
        readedDreamIds = ids
        MMKVUtils.putObject(ids, KEY_READED, false)
    }

    fun markRead(id: Long) {
        // Adds to a copy, so a list obtained earlier from readedDreamIds is not changed. An id
        // that is already there writes nothing.
        if (!readedDreamIds.contains(id.toString())) saveReadedDreamIds(ArrayList(readedDreamIds).apply { add(id.toString()) })
    }

    /** Fetches the list; when the backend gives nothing, the list stored for this language is used. */
    suspend fun loadDreams(): ArrayList<Dream> {
        val key = KEY_LIST + LanguageUtils.getLanguageCode()
        val list = NetApi.requestWithNetApi { getDreamList() }.data?.list
        // A failed or empty response leaves the stored list untouched and uses it, and that list
        // may itself be empty.
        cachedDreams = if (!list.isNullOrEmpty()) {
            MMKVUtils.putObject(ArrayList(list), key, false)
            ArrayList(list)
        } else {
            MMKVUtils.getObject(key) { arrayListOf<Dream>() }
        }
        // A copy, so callers can sort or filter it without changing the cache.
        return ArrayList(cachedDreams)
    }

    suspend fun getDreams(): ArrayList<Dream> =
        if (cachedDreams.isEmpty()) loadDreams() else ArrayList(cachedDreams)

    /** The stored detail while the dream is unchanged, else the backend's, which is then stored. */
    suspend fun getDreamDetail(id: Long): DreamDetail? {
        val language = LanguageUtils.getLanguageCode()
        val dao = SQLDatabase.getDatabase().dreamDao
        // Null when the dream is not in the list, in which case any stored detail is accepted.
        val updateTime = getDreams().firstOrNull { it.id == id }?.updateTime
        // Example: the list says 200 and the stored row says 150, so the row is skipped and the
        // backend is asked.
        dao.queryDreamEntity(id, language)?.takeIf { updateTime == null || it.updateTime == updateTime }?.let {
            return GsonUtils.fromJson(it.dreamDetail, DreamDetail::class.java)
        }
        // A failed request returns null and stores nothing.
        val detail = NetApi.requestWithNetApi { getDreamAnalysisDetail(DreamDetailReq(id)) }.data?.dreamDetail ?: return null
        // Stored under the list's time when it is known, so the next call matches; otherwise under
        // the detail's own time.
        dao.insertOrUpdate(DreamEntity(id, GsonUtils.toJson(detail), updateTime ?: detail.updateTime.toLong(), language))
        return detail
    }

    /** The other dreams this user may open, unread ones first. */
    suspend fun getRecommendDreams(id: Long): List<Dream> =
        getDreams().filter { it.id != id && it.lock() == LockType.SKIP }
            .sortedBy { readedDreamIds.contains(it.id.toString()) }
}
