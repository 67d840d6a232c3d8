/*
 * Serves guided and sleep meditation lists from two disk-backed caches that are filled by blocking
 * network requests, and orders them for display. Sorted lists flow through getSortMeditationList,
 * then getMeditationList, then the category's CacheRepository.getList. Items that the cache pushes
 * later through onUpdate get the same ordering. The object also shares showedIds and playedIds
 * with callers. Both are loaded once from MMKV, under keys suffixed with the current language
 * code, when the object first initializes.
 */
package com.health.bloodsugar.business.meditation

import android.text.TextUtils
import androidx.annotation.Keep
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.reflect.TypeToken
import com.health.bloodsugar.ext.interleaveFree
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.entity.resp.MeditationBarEntity
import com.health.bloodsugar.network.entity.resp.MeditationEntity
import com.health.bloodsugar.ui.healthtest.CacheRepository
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.obvivex.network.entity.req.MeditationBarReq
import com.obvivex.network.entity.req.MeditationReq

object MeditationRepository {
    /**
     * Only setShowedIds can replace this list, and it also persists the new value. The sort treats
     * an id found here as already seen.
     */
    var showedIds = readShowedIds()
        private set
    /**
     * The setter is public, but nothing here writes this list back to storage.
     */
    var playedIds = readPlayedIds()

    internal val guideCache = CacheRepository(
        nameCache = "MeditationCache_Guide_920",
        typeToken = object : TypeToken<ArrayList<MeditationEntity>>() {}
    ) {
        // This runs as a synchronous Retrofit call. The loader yields null when the body, data or
        // list is missing; otherwise it yields a fresh ArrayList. The request code 2 matches
        // GUIDE_MEDITATION.type.
        NetApi.getApi().getMeditationList(MeditationReq(2)).execute().body()?.data?.list?.let {
            if (it.isNotEmpty()) ArrayList(it) else ArrayList()
        }
    }
    internal val sleepCache = CacheRepository(
        nameCache = "MeditationCache_Sleep_920",
        typeToken = object : TypeToken<ArrayList<MeditationEntity>>() {}
    ) {
        // Same loader as the guide cache, but with request code 3, which matches
        // SLEEP_MEDITATION.type.
        NetApi.getApi().getMeditationList(MeditationReq(3)).execute().body()?.data?.list?.let {
            if (it.isNotEmpty()) ArrayList(it) else ArrayList()
        }
    }
    private const val LAST_GUIDE_NULL_TIME =
        "LAST_GUIDE_NULL_TIME"
    private const val LAST_SLEEP_NULL_TIME =
        "LAST_SLEEP_NULL_TIME"
    private var lastGuideNullTime = MMKVUtils.getLong(LAST_GUIDE_NULL_TIME, false)
    private var lastSleepNullTime = MMKVUtils.getLong(LAST_SLEEP_NULL_TIME, false)

    /**
     * Looks only at whatever the category's cache already holds and makes no network request. It
     * returns null when no entry has that id.
     */
    fun findEntityById(id: Int, meditationCategory: MeditationCategory): MeditationEntity? {
        return if (meditationCategory == MeditationCategory.GUIDE_MEDITATION) {
            guideCache.getCacheList().find { it.id == id }
        } else {
            sleepCache.getCacheList().find { it.id == id }
        }
    }

    /**
     * Blocks the calling thread for the request and returns null when the response has no body,
     * data or list.
     */
    fun loadBarList(id: Int): ArrayList<MeditationBarEntity>? {
        val data = NetApi.getApi().getMeditationSoundList(MeditationBarReq(id)).execute().body()?.data
        return data?.list?.let {
            ArrayList(it)
        }
    }

    fun getGuideCache() = guideCache

    fun getSleepCache() = sleepCache

    fun setShowedIds(value: ArrayList<String>) {
        showedIds = value
        // The key includes the language code, so each language keeps its own shown list.
        MMKVUtils.putList(KEY_SHOWED_MEDITATION_LIST + LanguageUtils.getLanguageCode(), value)
    }

    // 读取已播放 id 列表
    private fun readPlayedIds(): List<String> {
        // Reads the count from prefix + "_array_index", then one JSON string per index stored at
        // prefix + i. Blank entries are skipped. On any exception it stops and returns whatever it
        // has read so far.
        val keyPreFix = KEY_PLAYED_MEDITATION_LIST + LanguageUtils.getLanguageCode()
        val list = ArrayList<String>()
        try {
            val keyIndex = keyPreFix + "_" + "array_index"
            val size = MMKVUtils.getInt(keyIndex, false)
            for (i in 0 until size) {
                val json = MMKVUtils.getString("$keyPreFix$i", false)
                if (!TextUtils.isEmpty(json)) {
                    list.add(GsonUtils.getGson().fromJson(json, object : TypeToken<String>() {}.type))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    // 读取已展示 id 列表
    private fun readShowedIds(): List<String> {
        // Uses the same key layout as readPlayedIds, with the shown-list prefix instead.
        val keyPreFix =
            KEY_SHOWED_MEDITATION_LIST + LanguageUtils.getLanguageCode()
        val list = ArrayList<String>()
        try {
            val keyIndex = keyPreFix + "_" + "array_index"
            val size = MMKVUtils.getInt(keyIndex, false)
            for (i in 0 until size) {
                val json = MMKVUtils.getString("$keyPreFix$i", false)
                if (!TextUtils.isEmpty(json)) {
                    list.add(GsonUtils.getGson().fromJson(json, object : TypeToken<String>() {}.type))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    suspend fun getMeditationList(
        category: MeditationCategory,
        forceRefresh: Boolean = false,
        onUpdate: ((List<MeditationEntity>) -> Unit)? = null
    ): ArrayList<MeditationEntity> {
        val R = if (category == MeditationCategory.GUIDE_MEDITATION) {
            guideCache.getList(forceRefresh, onUpdate)
        } else {
            sleepCache.getList(forceRefresh, onUpdate)
        }
        // Wraps the result in a new list, so changes the caller makes to it do not touch R.
        return ArrayList(R)
    }

    // 根据配置项拿到 静眠指导、睡眠音频的数据列表
    suspend fun getSortMeditationList(
        category: MeditationCategory,
        showCacheFirst: Boolean = true,
        forceRefresh: Boolean = false,
        show48HoursNewItemFirst: Boolean = false,
        firstFreeInterval: Int = 3,
        onUpdate: ((List<MeditationEntity>) -> Unit)? = null
    ): ArrayList<MeditationEntity> {
        // When the flag is set, items that are new and under 48 hours old go first, followed by
        // the rest. Each group keeps its original order because filter keeps order.
        val sortFun: (List<MeditationEntity>) -> ArrayList<MeditationEntity> = { list ->
            val temp = arrayListOf<MeditationEntity>()
            if (show48HoursNewItemFirst) {
                // 新数据优先：48 内新增数据优先展示
                val latestedList = list.filter { it.isShowNewAndLess48Hour() }
                val commonList = list.filter { !it.isShowNewAndLess48Hour() }
                if (latestedList.isNotEmpty()) {
                    temp.addAll(latestedList)
                }
                if (commonList.isNotEmpty()) {
                    temp.addAll(commonList)
                }
            } else {
                // 未展示过的数据
                val showedIds = showedIds
                val tempList = list.filter {
                    !showedIds.contains(it.id.toString())
                }
                // 全部展示过则重置
                if (tempList.isEmpty()) {
                    // Once every id has been shown, the stored list is cleared. This makes the
                    // first comparator key below 0 for every item in this pass.
                    setShowedIds(ArrayList())
                }
                // 新数据优先
                val latestedList = list.filter { it.isShowNewAndLess48Hour() }
                // 老的
                val commonList = list.filter { !it.isShowNewAndLess48Hour() }
                // sortedWith is stable. Example: A is free, shown and unplayed, so its keys are
                // (1,0). B is paid and unshown (0,1). C is free and unshown (0,0). The order
                // becomes C, B, A.
                val commonSortedList = commonList.sortedWith(
                    compareBy(
                        // 已展示但未播放的移到末尾
                        { if (MeditationRepository.showedIds.indexOf(it.id.toString()) != -1 && playedIds.indexOf(it.id.toString()) == -1) 1 else 0 },
                        // free优先排列
                        { if (it.isFree()) 0 else 1 })
                )
                // 新旧相加
                if (latestedList.isNotEmpty()) {
                    temp.addAll(latestedList)
                }
                if (commonSortedList.isNotEmpty()) {
                    val newList =
                        interleaveFree(
                            firstFreeInterval, commonSortedList
                        )
                    // Only MeditationEntity elements from the interleaved result are kept.
                    temp.addAll(newList.filterIsInstance<MeditationEntity>())
                }
            }
            temp
        }
        // onUpdate receives the sorted list, so later cache refreshes arrive in the same order as
        // the returned value.
        var r = getMeditationList(category, forceRefresh) {
            onUpdate?.invoke(sortFun.invoke(it))
        }
        if (r.isNotEmpty()) {
            r = sortFun.invoke(r)
        }
        return r
    }

    /**
     * Returns true as soon as the guide list is non-empty, so the sleep list is fetched only when
     * the guide list is empty.
     */
    suspend fun isHasData(): Boolean {
        val guideList = getMeditationList(MeditationCategory.GUIDE_MEDITATION)
        if (guideList.isNotEmpty()) {
            return true
        }
        val sleepList = getMeditationList(MeditationCategory.SLEEP_MEDITATION)
        return sleepList.isNotEmpty()
    }

    class MeditationMulti(
        private val type: Int? = null,
        val entity: MeditationEntity? = null,
        val spanSize: Int = 1
    ) :
        MultiItemEntity {
        /**
         * A null type falls back to item type 1.
         */
        override val itemType: Int
            get() = type ?: 1
    }

    // 冥想页面的类型
    @Keep
    enum class MeditationCategory(val type: Int, val strId: Int) {
        /**
         * The type value is the request code the cache loaders send for this category.
         */
        GUIDE_MEDITATION(2, R.string.App_Meditation_61),
        SLEEP_MEDITATION(3, R.string.App_Meditation_62);

        // 获取相同 type 的 category 在枚举中的下标
        fun findIndex(): Int {
            // Types are unique, so this equals the entry's position. For example, SLEEP_MEDITATION
            // returns 1.
            return MeditationCategory.values().indexOf(MeditationCategory.values().find {
                type == it.type
            })
        }

        /**
         * The string is resolved from the app's resources on every access, so it follows the
         * current locale.
         */
        val title: String
            get() = Utils.getApp().resources.getString(strId)
    }

    private const val KEY_SHOWED_MEDITATION_LIST =
        "key_showed_meditation_list"
    private const val KEY_PLAYED_MEDITATION_LIST =
        "key_played_meditation_list"
}
