/*
 * Serves sleep-aid music lists, keeping a per-category, per-language copy in MMKV that is
 * refetched from the network when it is empty or a day old. getList is the hub: it refreshes the
 * cache, marks downloaded items from the database, and regroups everything into musicCache, so
 * musicCache stays empty until getList has run. getPushData, getRecommendData and getSort all
 * build on getList and combine its output with the showed, home-top-showed and played id lists
 * that are loaded from MMKV when the object is first used. downloadMusic fetches audio files,
 * records each success in the database and reports every outcome on downloadFlow.
 */
package com.health.bloodsugar.ui.sleep.music

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.health.bloodsugar.business.breath.BreatheSoundCacheUtil
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.MusicDownloadEntity
import com.health.bloodsugar.ext.interleaveFree
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.download.DownLoadManager
import com.health.bloodsugar.network.download.OnDownLoadListener
import com.health.bloodsugar.network.entity.req.SoundEffectReq
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.utils.FileExposedUtils
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.logDebug
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.globalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.concurrent.TimeUnit

/**
 * 助眠音乐仓库
 */
object MusicRepository {

    //key=category类型id
    val musicCache = HashMap<Int, ArrayList<MusicData>>()

    /**
     * Read once at object init: a count stored under the "_array_index" key, then one JSON string
     * per index; blank entries are skipped, and an exception keeps whatever ids were read before
     * it.
     */
    private var showedIds: List<Int> = let {
        val ids = ArrayList<Int>()
        try {
            val showedIdsSize: Int = MMKVUtils.getInt("Key_MusicAssemblyView_Showed_List_array_index", true)
            for (i in 0 until showedIdsSize) {
                val id: String? = MMKVUtils.getString("Key_MusicAssemblyView_Showed_List$i", true)
                if (TextUtils.isEmpty(id)) continue
                ids.add(GsonUtils.getGson().fromJson(id, object : TypeToken<Int?>() {}.type))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ids
    }

    /**
     * Same loading scheme, for ids already shown in the home-top recommendations; getRecommendData
     * clears it when too few unseen items remain.
     */
    private var homeTopShowedIds: List<Int> = let {
        val ids = ArrayList<Int>()
        try {
            val saveTag = "Key_MusicAssemblyView_HomeTopShowed_List"
            val listName = "${saveTag}_array_index"
            val number: Int = MMKVUtils.getInt(listName, true)
            for (i in 0 until number) {
                val v: String? = MMKVUtils.getString("${saveTag}$i", true)
                if (TextUtils.isEmpty(v)) continue
                ids.add(GsonUtils.getGson().fromJson(v, object : TypeToken<Int>() {}.type))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ids
    }

    /**
     * Ids are appended by markPlayed, so the first element is the earliest played id, which is
     * what decides the preferred category in getPushData and getRecommendData.
     */
    var playedIds: List<Int> = let {
        val ids = ArrayList<Int>()
        try {
            val saveTag = "Key_MusicAssemblyView_Played_List"
            val listName = "${saveTag}_array_index"
            val number: Int = MMKVUtils.getInt(listName, true)
            for (i in 0 until number) {
                val v: String? = MMKVUtils.getString("${saveTag}$i", true)
                if (TextUtils.isEmpty(v)) continue
                ids.add(GsonUtils.getGson().fromJson(v, object : TypeToken<Int>() {}.type))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ids
    }

    /**
     * The key joins the category id (0 for null) with the language code, so each language keeps
     * its own list, and a missing entry yields a new empty list.
     */
    private fun getCacheList(category: MusicCategory?): ArrayList<MusicData> {
        val key = "MusicAssemblyView_Repository_CacheList_${category?.id ?: 0}_${LanguageUtils.getLanguageCode()}"
        val v =
            MMKVUtils.getObject(key, object : TypeToken<ArrayList<MusicData>>() {}, true) { ArrayList<MusicData>() }
        return v as ArrayList<MusicData>
    }

    //获取本地缓存，缓存为空或超过一天时从网络获取并更新缓存
    suspend fun getList(category: MusicCategory?): ArrayList<MusicData>? {
        // The cached list is returned as-is unless it is empty or stale; either case triggers a
        // network fetch that replaces the cache and its timestamp.
        val cacheL = getCacheList(category)
        // Example: a timestamp saved at 10:00 and a call at 10:00 the next day gives a difference
        // of 86,400,000 ms, which equals one day, so the list is refetched.
        if (cacheL.isEmpty() ||
            (System.currentTimeMillis() - MMKVUtils.getLong("Key_MusicAssemblyView_last_cache_time_${category?.id ?: 0}_${LanguageUtils.getLanguageCode()}", true) >= TimeUnit.DAYS.toMillis(
                1
            ))
        ) {
            // execute() is a blocking call on the current coroutine's thread; a null body or list
            // returns null without using the stale cached list.
            val response = NetApi.getApi().getSoundEffectList(SoundEffectReq(category?.id ?: 0)).execute().body()
            val res = response?.data?.list ?: return null
            MMKVUtils.putLong(
                System.currentTimeMillis(),
                "Key_MusicAssemblyView_last_cache_time_${category?.id ?: 0}_${LanguageUtils.getLanguageCode()}",
                true
            )
            // The fresh list is written and then read back below, so callers get the objects
            // deserialized from storage.
            MMKVUtils.putObjectAndCommit(ArrayList(res), "MusicAssemblyView_Repository_CacheList_${category?.id ?: 0}_${LanguageUtils.getLanguageCode()}", true)
        }

        // Only ASMR, SOOTHING and CLASSICAL items get isDownloaded from the database; other
        // categories keep the stored value.
        val resList = getCacheList(category).also { it.forEach { data ->
            if (data.categoryId in arrayOf(MusicCategory.ASMR.id, MusicCategory.SOOTHING.id, MusicCategory.CLASSICAL.id)) {
                data.isDownloaded = isMusicDownload(data)
            }
        } }
        if (resList.isEmpty()) return null

        // musicCache is cleared and refilled from this single list, so it reflects only the list
        // for the most recently requested category key.
        val tempHashMap = HashMap<Int, ArrayList<MusicData>>()
        resList.forEach { tempHashMap.computeIfAbsent(it.categoryId) { ArrayList() }.add(it) }
        musicCache.clear()
        musicCache.putAll(tempHashMap)

        // A null category or one with no items falls back to a merge in the order SOOTHING, ASMR,
        // NOISE, CLASSICAL; any other category id is left out.
        var sourceList = (if (category != null) tempHashMap[category.id] else null) ?: ArrayList()
        if (sourceList.isEmpty()) { //没有对应分类的数据时，按固定顺序合并各分类的音乐
            sourceList = ArrayList<MusicData>().apply {
                addAll(tempHashMap[MusicCategory.SOOTHING.id] ?: ArrayList())
                addAll(tempHashMap[MusicCategory.ASMR.id] ?: ArrayList())
                addAll(tempHashMap[MusicCategory.NOISE.id] ?: ArrayList())
                addAll(tempHashMap[MusicCategory.CLASSICAL.id] ?: ArrayList())
            }
        }

        return sourceList
    }

    //保存音乐的下载状态
    suspend fun saveMusicDownloadedStatus(data: MusicData) {
        // An existing row means nothing is inserted again; the flag is set on the object before
        // the insert is written.
        if (isMusicDownload(data)) return
        data.isDownloaded = true
        SQLDatabase.getDatabase().musicDownloadDao.insertOrUpdate(
            MusicDownloadEntity(
                musicId = data.id,
                musicCategoryId = data.categoryId
            )
        )
    }

    //音乐是否已下载(只查数据库记录，不判断文件是否存在)
    suspend fun isMusicDownload(data: MusicData): Boolean {
        // A record matches only when both the music id and its category id are equal.
        val dao = SQLDatabase.getDatabase().musicDownloadDao
        return dao.queryDownloadData(data.id, data.categoryId) != null
    }

    /**
     * Holds ids with a download in flight; it is filled in downloadMusic and emptied by both
     * download callbacks.
     */
    val downloadingIds = LinkedHashSet<Int>()
    /**
     * Created with no replay, so a result emitted while nothing collects is dropped and later
     * collectors never see it.
     */
    private val downloadEvents = MutableSharedFlow<MusicDownloadResult>()
    val downloadFlow: SharedFlow<MusicDownloadResult> = downloadEvents.asSharedFlow()
    class MusicDownloadResult(val musicData: MusicData, val downloaded: Boolean)

    //下载音乐，下载结果通过downloadFlow发出
    fun downloadMusic(musicData: MusicData) {
        globalScope.launch {
            // A second request for an id already in flight returns without starting another
            // download.
            if (downloadingIds.contains(musicData.id)) return@launch
            downloadingIds.add(musicData.id)
            DownLoadManager.download(
                musicData.downloadTag,
                musicData.url,
                BreatheSoundCacheUtil.getFolderPath("music_aids"),
                musicData.saveName,
                true,
                object : OnDownLoadListener {
                    // The id is released first so a new download of it can start; the database
                    // record is written before the event is emitted, so collectors already see the
                    // item as downloaded.
                    override fun onDownLoadSuccess(size: Long, key: String, path: String) {
                        downloadingIds.remove(musicData.id)
                        globalScope.launch {
                            withContext(Dispatchers.Main) {
                                ToastUtils.showShort(CtxActivityManger.getTopActivity()?.getString(R.string.App_Music_Download_Success))
                            }
                            saveMusicDownloadedStatus(musicData)
                            FileExposedUtils.saveAudioToMediaStore(musicData.saveFullPath)
                            downloadEvents.emit(MusicDownloadResult(musicData, true))
                        }
                    }

                    // A failure releases the id and emits false without writing anything to the
                    // database.
                    override fun onDownLoadError(key: String, throwable: Throwable) {
                        downloadingIds.remove(musicData.id)
                        globalScope.launch {
                            withContext(Dispatchers.Main) {
                                ToastUtils.showShort(CtxActivityManger.getTopActivity()?.getString(R.string.App_Download_Failed))
                            }
                            downloadEvents.emit(MusicDownloadResult(musicData, false))
                        }
                    }

                    override fun onDownLoadStart(key: String) {}
                    override fun onDownLoadProgress(downloadByte: Long, progress: Int, key: String, total: Long) {}
                })
        }
    }

    /**
     * A new list is built rather than mutating the current one, and the whole list is saved after
     * every added id.
     */
    fun markPlayed(id: Int) {
        if (playedIds.indexOf(id) != -1) return
        playedIds = ArrayList(playedIds).apply { add(id) }
        MMKVUtils.putList("Key_MusicAssemblyView_Played_List", playedIds, true)
    }

    /**
     * Same append-and-save pattern as markPlayed, for ids shown in the sorted list.
     */
    fun markShowed(id: Int) {
        if (showedIds.indexOf(id) != -1) return
        logDebug("showedStatus $id")
        showedIds = ArrayList(showedIds).apply { add(id) }
        MMKVUtils.putList("Key_MusicAssemblyView_Showed_List", showedIds, true)
    }

    /**
     * With no played id, the first item of the merged list is returned; otherwise the first played
     * id is looked up in the category-0 cache to find its category, whose first item is preferred.
     * Each returned item is marked as shown.
     */
    suspend fun getPushData(): MusicData? {
        val playedId = playedIds.firstOrNull() ?: return getList(null)?.first()?.also { markShowed(it.id) }
        val category = getCacheList(null).firstOrNull { it.id == playedId }
            ?.let { MusicCategory.values().firstOrNull { cate -> it.categoryId == cate.id } }
        return getList(category)?.first()?.also { markShowed(it.id) }
            ?: getList(null)?.first()?.also { markShowed(it.id) }
    }

    /**
     * Picks count random items the home top has not yet shown, and with shouldC records them as
     * shown.
     */
    suspend fun getRecommendData(count: Int, shouldC: Boolean): List<MusicData>? {
        val category = playedIds.firstOrNull()
            ?.let { playedId -> getCacheList(null).firstOrNull { it.id == playedId } }
            ?.let { MusicCategory.values().firstOrNull { cate -> it.categoryId == cate.id } }

        val sourceList = getList(null) ?: return null

        // Example: 10 items with 8 already shown and count 3 leaves 2 unseen, which is fewer than
        // 3, so the history is cleared and all 10 become eligible.
        val ful2 = sourceList.filter { !homeTopShowedIds.contains(it.id) }
        if (ful2.size < count) {
            homeTopShowedIds = ArrayList()
            MMKVUtils.putList("Key_MusicAssemblyView_HomeTopShowed_List", homeTopShowedIds, true)
            logDebugWithTag("showedStatus reset 2", "BooldLog")
        }

        val ful = sourceList.filter { !homeTopShowedIds.contains(it.id) }
        if (ful.isEmpty()) return null

        val list = ArrayList(ful)
        if (category != null) {
            val sameCategoryList = ArrayList<MusicData>()
            ful.forEach { if (it.categoryId == category.id) sameCategoryList.add(it) }
            if (sameCategoryList.isNotEmpty()) {
                list.removeAll(sameCategoryList)
                list.addAll(0, sameCategoryList)
            }
        }

        // shuffled() randomizes the whole list, so take(count) returns a random subset of at most
        // count items.
        return list.shuffled().take(count).also {
            if (shouldC) {
                it.forEach { m ->
                    if (m.id in homeTopShowedIds) return@forEach
                    logDebug("showedStatus ${m.id}")
                    homeTopShowedIds = ArrayList(homeTopShowedIds).apply { add(m.id) }
                    MMKVUtils.putList("Key_MusicAssemblyView_HomeTopShowed_List", homeTopShowedIds, true)
                }
            }
        }
    }

    //新上架的音乐排在前面，其余音乐按是否已展示未播放、是否免费排序
    suspend fun getSort(
        category: MusicCategory?,
        idx: Int,
        sortType: Boolean
    ): ArrayList<MusicData> {
        // Returns an empty list when getList gives null or an empty list.
        val sourceList = getList(category).takeIf { it.isNullOrEmpty().not() } ?: return ArrayList()
        return ArrayList<MusicData>().apply {
            // With sortType, items new within 48 hours come first and the rest keep their source
            // order.
            if (sortType) {
                val f = sourceList.filter { it.isShowNewAndLess48Hour() }
                val f2 = sourceList.filter { !it.isShowNewAndLess48Hour() }
                if (f.isNotEmpty()) addAll(f)
                if (f2.isNotEmpty()) addAll(f2)
            } else {
                val f = sourceList.filter { it.isShowNewAndLess48Hour() }
                val f2 = sourceList.filter { !it.isShowNewAndLess48Hour() }
                if (f.isNotEmpty()) addAll(f)

                // Once every item has been shown, the showed history is cleared before sorting, so
                // the sort below treats all items as unshown.
                sourceList.filter { it.id !in showedIds }.let { if (it.isEmpty()) {
                    showedIds = ArrayList()
                    MMKVUtils.putList("Key_MusicAssemblyView_Showed_List", showedIds, true)
                } }
                // Shown-but-unplayed items sort last and free items come before paid ones, and the
                // stable sort keeps source order for ties. Example: A shown, unplayed and paid, B
                // unshown and paid, C unshown and free gives C, B, A. Only MusicData elements are
                // kept from the interleaveFree result.
                if (f2.isNotEmpty()) addAll(interleaveFree(idx, f2.sortedWith(
                    compareBy<MusicData> { if (it.id in showedIds && it.id !in playedIds) 1 else 0 }
                        .thenBy { if (it.isFree()) 0 else 1 }
                )).filterIsInstance<MusicData>())
            }
        }
    }
    // The names the callers use for the same list and download.
    val instance get() = this
    /**
     * These aliases delegate straight to getList and downloadMusic and add no behaviour of their
     * own.
     */
    suspend fun getList2(category: MusicCategory?) = getList(category)
    suspend fun getMusicList(category: MusicCategory?) = getList(category)
    fun startDownload(musicData: MusicData) = downloadMusic(musicData)
}
