/*
 * Loads the story list through a CacheRepository whose loader makes a blocking network request,
 * and builds ordered views of that list. getStoryList moves shown or read stories to the end.
 * getSortStoryList puts stories flagged new within 48 hours first and, without needHome, orders
 * the rest by played and shown state and by free or paid before passing them through
 * interleaveFree. getPushData returns the first story neither shown nor read and marks it shown.
 * Played ids are loaded from MMKV per language code in init, while shown and read ids belong to
 * the cache.
 */
package com.health.bloodsugar.business.story

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.health.bloodsugar.ext.interleaveFree
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.entity.resp.ChapterEntity
import com.health.bloodsugar.network.entity.resp.StoryEntity
import com.health.bloodsugar.ui.healthtest.CacheRepository
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.obvivex.network.entity.req.ChapterListReq
import com.obvivex.network.entity.req.StoryListReq

object StoryRepository {

    /**
     * Has no initializer; it is assigned in the init block at the end, which runs after cache is
     * created.
     */
    private var playedStoryIds: List<String>

    val cache = CacheRepository<StoryEntity>(
        nameCache = "StoryCache_920",
        typeToken = object : TypeToken<ArrayList<StoryEntity>>() {}
    ) {
        // The call runs synchronously on the caller's thread. A missing body, data or list gives
        // null, an empty list gives a fresh empty ArrayList, and anything else gives a copy.
        NetApi.getApi().getStoryList(StoryListReq()).execute().body()?.data?.list.let {
            if (it != null) {
                if (it.isEmpty()) {
                    ArrayList()
                } else {
                    ArrayList(it)
                }
            } else {
                null
            }
        }
    }

    /**
     * Blocks the calling thread. Returns null only when the body is null; a missing data or list
     * gives an empty list.
     */
    fun getChapterList(storyId: Int): ArrayList<ChapterEntity>? {
        val response = NetApi.getApi()
            .getChapterList(
                ChapterListReq(story_id = storyId)
            )
            .execute().body() ?: return null

        val storyEntities = response.data?.list
        storyEntities?.forEach {
            // Each returned chapter is tagged with the requested story id before the list is
            // copied.
            it.storyId = storyId
        }
        return ArrayList<ChapterEntity>().apply {
            response.data?.list?.let {
                addAll(it)
            }
        }
    }

    suspend fun getOriginStoryList(
        refresh: Boolean = false,
        callback: ((List<StoryEntity>) -> Unit)? = null,
    ): ArrayList<StoryEntity> {
        return ArrayList<StoryEntity>().apply {
            addAll(cache.getList(refresh, callback))
        }
    }

    suspend fun getStoryList(
        refresh: Boolean = false,
        forceSortByCache: Boolean = false,
        callback: ((List<StoryEntity>) -> Unit)? = null,
    ): ArrayList<StoryEntity> {
        val storyList = ArrayList<StoryEntity>().apply {
            addAll(cache.getList(refresh, callback))
        }
        // With this flag the list comes back in cache order, without the shown or read reordering.
        if (forceSortByCache) {
            return storyList;
        }
        return storyList.apply {
            // A stable move to the end: for [A, B, C] with A read, the result is [B, C, A], and
            // moved stories keep their relative order.
            val resortList = storyList.filter {
                it.id.toString() in cache.showedIds || it.id.toString() in cache.readIds
            }
            if (resortList.isNotEmpty()) {
                removeAll(resortList)
                addAll(resortList)
            }
        }
    }

    /** Ids of the stories played (in this language); the sorting puts unplayed ones first. */
    var playedStoryList: List<String>
        get() = playedStoryIds
        set(value) {
            // Only replaces the in-memory list; nothing is written back to MMKV here.
            playedStoryIds = value
        }

    val storyData get() = this

    /** The stories as last loaded (the cache, without a request). */
    val storyList: List<StoryEntity> get() = cache.getCacheList()

    /** A story whose details were opened counts as read: it then sorts after the unread ones. */
    fun markRead(id: String) {
        // Builds a new list from readIds plus the id and hands it to setReadIds; an id that is
        // already present is skipped.
        if (id !in cache.readIds) cache.setReadIds(ArrayList(cache.readIds).apply { add(id) })
    }

    /**
     * Reads only the cached list with no request, and a null id matches no story.
     */
    fun findStoryById(storyId: Int?): StoryEntity? {
        val storyList = cache.getCacheList()
        return storyList.firstOrNull {
            storyId != null && it.id == storyId
        }
    }

    suspend fun getPushData(): StoryEntity? {
        // Uses the cached order, with shown or read stories already moved last, and refresh left
        // false.
        val originStoryList = getStoryList { }
        var datas = originStoryList.filter { story ->
            (story.id.toString() !in cache.showedIds &&
                    story.id.toString() !in cache.readIds)
        }
        var result: StoryEntity? = null
        // Read ids are kept, so after the reset the filter below checks shown ids only.
        if (datas.isEmpty()) {
            //全读完了,重置
            cache.showedIds = ArrayList()//清空已展示小说id
            datas = originStoryList.filter { story ->
                (story.id.toString() !in cache.showedIds)
            }
        }
        result = datas.firstOrNull()
        // Marking the pick as shown makes the next call choose a different story.
        result?.let { cache.markShowed(it.id.toString()) }
        return result
    }

    suspend fun getSortStoryList(
        refresh: Boolean = false,
        needHome: Boolean = false,
        desc: Int = 3,
        callback: ((List<StoryEntity>) -> Unit)? = null,
    ): ArrayList<StoryEntity>? {
        // The callback gets the same category sort that the return value gets.
        val originStoryList = getOriginStoryList(refresh) { originList ->
            callback?.invoke(sortStoriesByCategory(needHome, desc, originList))
        }
        // An empty list is returned as is, so this never actually returns null.
        return if (originStoryList.isNotEmpty()) {
            ArrayList<StoryEntity>().apply {
                addAll(sortStoriesByCategory(needHome, desc, originStoryList))
            }
        } else {
            originStoryList
        }

    }

    private fun sortStoriesByCategory(
        needHome: Boolean,
        desc: Int,
        originList: List<StoryEntity>
    ): List<StoryEntity> {
        // With needHome set, new stories come first and the rest keep their original order with no
        // further sorting.
        return if (needHome) {
            val showedList = originList.filter {
                it.isShowNewAndLess48Hour()
            }.let {
                ArrayList<StoryEntity>().apply { addAll(it) }
            }
            val onShowedList = originList.filterNot {
                it.isShowNewAndLess48Hour()
            }.let {
                ArrayList<StoryEntity>().apply {
                    if (it.isNotEmpty()) {
                        addAll(it)
                    }
                }
            }
            ArrayList<StoryEntity>().apply {
                if (showedList.isNotEmpty()) {
                    addAll(showedList)
                }
                if (onShowedList.isNotEmpty()) {
                    addAll(onShowedList)
                }
            }
        } else {
            val showedList = originList.filter {
                it.isShowNewAndLess48Hour()
            }.let {
                ArrayList<StoryEntity>().apply { addAll(it) }
            }
            val onShowedList = originList.filterNot {
                it.isShowNewAndLess48Hour()
            }.let {
                ArrayList<StoryEntity>().apply { addAll(it) }
            }
            // Once every story has been shown, the shown ids are cleared and the filter runs again
            val topStoryIds = originList.filter { it.id.toString() in cache.showedIds }
                .let { result ->
                    if (result.isNotEmpty() && result.size == originList.size) {
                        // After this clearing, the same filter runs against the emptied shown ids.
                        cache.showedIds = ArrayList()
                        originList.filter {
                            it.id.toString() in cache.showedIds
                        }
                    } else result
                }
            // sortedWith is stable and compares the first key before the second. An unshown free
            // story (0,0) comes before an unshown paid one (0,1), which comes before a shown,
            // unplayed free one (1,0).
            val sortedWith = onShowedList.sortedWith(
                compareBy({ story ->
                    if (story.id.toString() !in playedStoryIds && story in topStoryIds) 1 else 0
                }, { story ->
                    if (!story.isFree()) 1 else 0
                })
            )
            ArrayList<StoryEntity>().apply {
                if (showedList.isNotEmpty()) {
                    addAll(showedList)
                }
                if (onShowedList.isNotEmpty()) {
                    // Only the sorted non-new stories go through interleaveFree with desc (3 by
                    // default), and any element it returns that is not a StoryEntity is dropped.
                    val interleaveFree = interleaveFree(desc, sortedWith)
                        .asSequence()
                        .filterIsInstance<StoryEntity>()
                        .toList()
                    addAll(interleaveFree)
                }
            }
        }
    }

    /**
     * Reads a count stored under the key with "_array_index" appended, then one string per index i
     * under the key with i appended.
     */
    init {
        // Ids of the stories already played, stored per language
        val key = "key_played_story_list" + LanguageUtils.getLanguageCode()
        playedStoryIds = mutableListOf<String>().apply {
            try {
                var size = MMKVUtils.getInt("${key}_array_index", false)
                for (i in 0 until size) {
                    val string = MMKVUtils.getString("${key}${i}", false)
                    // Empty entries are skipped, and each non-empty entry is parsed by Gson as a
                    // JSON string.
                    if (!TextUtils.isEmpty(string)) {
                        val decodeBase64 = string
                        val gson = GsonUtils.getGson()
                        add(
                            gson.fromJson(
                                decodeBase64,
                                object : TypeToken<String>() {}.type
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // If reading or parsing throws, reading stops there, and the ids already added
                // stay in the list.
                e.printStackTrace()
            }
        }
    }
}
