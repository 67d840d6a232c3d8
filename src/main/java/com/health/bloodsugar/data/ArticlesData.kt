/*
 * Serves health articles from a cache held in CacheControl, refreshing it from NetApi when it is
 * empty, when the app language has changed, or when it is older than seven days. loadAllArticles
 * is the entry point that the other loaders go through, and it also clears the read-id list once
 * every article has been read. loadPushArticle picks one article with a loadable image for a push
 * and records its id so later picks skip it. saveReadId and loadSortArticlesList share the read-id
 * set; the latter moves unread articles of the requested types to the end.
 */
package com.health.bloodsugar.data

import android.text.TextUtils
import androidx.collection.ArrayMap
import com.bumptech.glide.Glide
import com.health.bloodsugar.CTX
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.cache.CacheControl.cachedArticles
import com.health.bloodsugar.cache.CacheControl.lastArticlesTime
import com.health.bloodsugar.cache.CacheControl.pushedArticleIds
import com.health.bloodsugar.cache.CacheControl.readNewsIds
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.entity.req.ArticlesDetailReq
import com.health.bloodsugar.network.entity.req.ArticlesReq
import com.health.bloodsugar.network.entity.resp.Articles
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.logDebug
import com.ui.basers.appScope
import java.lang.ref.SoftReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

object ArticlesData {
    /**
     * Searches only the in-memory cache without loading, so it returns null until loadAllArticles
     * has filled the cache or when no entry has that id.
     */
    fun findArticleById(id: Int): Articles? {
        return cachedArticles.find { it.id == id }
    }

    /**
     * Filtering happens locally after a full load, so a type absent from the server data gives an
     * empty list rather than a new request.
     */
    suspend fun loadArticlesByType(type: Array<Int>): ArrayList<Articles> {
        val articles = loadAllArticles()
        return articles.filterTo(ArrayList()) { type.contains(it.type) }
    }

    /**
     * Returns null both on a request exception and when the response body or its data is missing,
     * so callers cannot tell the two apart.
     */
    suspend fun loadArticlesFromServer(type: Array<Int>): ArrayList<Articles>? {
        val res = NetApi.request { api -> api.getArticleList(ArticlesReq(type)) }
        if (res.exception == null && res.data?.data != null) {
            return res.data?.data?.list
        }
        return null
    }
    /**
     * Follows the same null rule as loadArticlesFromServer, for a single article by id.
     */
    suspend fun loadArticleDetails(id: Int): Articles?{
        val res = NetApi.request { api -> api.getArticleDetail(ArticlesDetailReq(id)) }

        if (res.exception == null && res.data?.data != null){
            return res.data?.data?.articles
        } else {
            return null
        }
    }
    suspend fun loadAllArticles(): ArrayList<Articles> {
        val articles = ArrayList(cachedArticles)
        var cached = false
        if (articles.isNotEmpty()) {
            val lang = LanguageUtils.getLanguageCode()
            // When no language has been stored yet, the default is the current code, so a
            // non-empty cache counts as valid on the first check.
            val preLang =
                MMKVUtils.getStringOrDefault("ArticlesData_Request_Language", lang, true)
            cached = preLang == LanguageUtils.getLanguageCode()
            if (cached) {
                //data is valid
                if (System.currentTimeMillis() - lastArticlesTime > TimeUnit.DAYS.toMillis(7)) {
                    //data is outdated
                    appScope.launch {
                        // The stale cache is still returned right away; this refresh runs in the
                        // background and replaces cachedArticles only for later calls. The
                        // timestamp is updated even if the request fails, so a failed refresh is
                        // not retried for another seven days.
                        val allArticlesNew =
                            loadArticlesFromServer(ArticlesType.values().map { it.value }.toTypedArray())
                        lastArticlesTime = System.currentTimeMillis()
                        MMKVUtils.putLong(
                            lastArticlesTime,
                            "KEY_LAST_ARTICLES_TIME_0711",
                            false
                        )
                        if (allArticlesNew != null) {
                            cachedArticles = ArrayList(allArticlesNew)
                            cachedArticles.let {
                                MMKVUtils.putList(
                                    "KEY_CACHE_ARTICLES_0711",
                                    it,
                                    true
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached for an empty cache or a language change; this path waits for the network, and on
        // failure it returns the old copy (empty or in the previous language) while still stamping
        // the time and language.
        if (!cached) {
            //需要重新获取一次数据
            val lang = LanguageUtils.getLanguageCode()
            val preLang =
                MMKVUtils.getStringOrDefault("ArticlesData_Request_Language", LanguageUtils.getLanguageCode(), true)
            logDebug("sys language $lang  $preLang")
            // This fetch asks for five fixed type ids, while the background refresh asks for every
            // ArticlesType value.
            val oldSortIds =
                arrayOf(3, 2, 1, 4, 5)
            val allArticlesNew = loadArticlesFromServer(oldSortIds)
            lastArticlesTime = System.currentTimeMillis()
            MMKVUtils.putLong(lastArticlesTime, "KEY_LAST_ARTICLES_TIME_0711", false)
            MMKVUtils.putString(
                "ArticlesData_Request_Language",
                LanguageUtils.getLanguageCode(),
                true
            )
            if (allArticlesNew != null) {
                articles.clear()
                articles.addAll(allArticlesNew)

                cachedArticles = ArrayList(allArticlesNew)
                cachedArticles.let {
                    MMKVUtils.putList(
                        "KEY_CACHE_ARTICLES_0711",
                        cachedArticles,
                        true
                    )
                }
            }
        }

        // For example, with articles 1, 2, 3 and read ids {1, 2, 3} no unread article remains, so
        // the read list resets and all three count as unread again.
        val newReadIds = articles.filter { !readNewsIds.contains(it.id) }
        if (newReadIds.isEmpty()) {
            //阅读了所有的未读
            val emptyList = ArrayList<Int>()
            readNewsIds = emptyList
            MMKVUtils.putList("KEY_READ_NEWS_IDS", emptyList, false)
        }
        return articles
    }

    suspend fun loadPushArticle(): Articles? {
        val allArticles = loadAllArticles()
        // 未曾使用过的推送数据
        var unReadUnPushedArticles = ArrayList<Articles>()
        for (data in allArticles) {

            if (!readNewsIds.contains(data.id)) {
                //未读
                // 未曾推送过 且未阅读
                if (!pushedArticleIds.contains(data.id) && !TextUtils.isEmpty(data.imgUrl)) {
                    unReadUnPushedArticles.add(data)
                }
            }
        }

        // Fallback order: unread and unpushed with an image, then unread with an image (which may
        // repeat a push), then unpushed with an image even if read, then, after clearing the
        // pushed list, any article with an image.
        if (unReadUnPushedArticles.isEmpty()) {
            // 尝试获取未阅读数据 (可能是重复推送)
            unReadUnPushedArticles = ArrayList<Articles>()
            for (data in allArticles) {

                if (!readNewsIds.contains(data.id)) {
                    //未读
                    if (!TextUtils.isEmpty(data.imgUrl)) {
                        unReadUnPushedArticles.add(data)
                    }
                }
            }
        }
        if (unReadUnPushedArticles.isEmpty()) {
            //未推荐过的文章
            val p = ArrayList<Articles>()
            for (data in allArticles) {
                if (!pushedArticleIds.contains(data.id) && !TextUtils.isEmpty(data.imgUrl)) {
                    p.add(data)
                }
            }
            unReadUnPushedArticles = p
        }
        if (unReadUnPushedArticles.isEmpty()) {
            //已经全部推送过了
            // 清空推送数据
            val emptyData = ArrayList<Int>()
            pushedArticleIds = emptyData
            MMKVUtils.putList("KEY_PUSHED_ARTICLES_IDS", emptyData, false)
            // 等同于首次推送
            val p = ArrayList<Articles>()
            for (data in allArticles) {
                // After the reset pushedArticleIds is empty, so this keeps every article with a
                // non-empty imgUrl.
                if (!pushedArticleIds.contains(data.id) && !TextUtils.isEmpty(data.imgUrl)) {
                    p.add(data)
                }
            }
            unReadUnPushedArticles = p

        }
        if (unReadUnPushedArticles.isEmpty()) {
            return null
        }
        var pushArticle: Articles? = null
        // Each pass starts with pushArticle null, because success breaks and failure resets it, so
        // the loop tries candidates in order until one image loads.
        for (item in unReadUnPushedArticles) {
            try {
                if ((pushArticle == null)) {
                    pushArticle = item
                    logDebug("loadPushArticles img ${pushArticle.imgUrl} ${pushArticle.id}")
                    // Glide's submit().get() blocks the calling thread until the 500x500 bitmap
                    // loads or throws; a failing URL just moves on to the next candidate.
                    val bmp = Glide.with(CTX.get())
                        .asBitmap()
                        .load(pushArticle.imgUrl)
                        .submit(500, 500)
                        .get()
                    // The soft reference lets the bitmap be reclaimed under memory pressure, so
                    // readers must handle a cleared reference.
                    pushArticle.imageBmp = SoftReference(bmp)
                    break
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                AppHelper.logDebugMessage("loadPushArticles bmp ", ex.message)
                pushArticle = null
                continue
            }
        }
        //没有图片可以推荐
        if (pushArticle == null) {
            return null
        }

        // 保存已经推送过的数据 防止重复
        val pid = ArrayList(pushedArticleIds)
        pid.add(pushArticle.id)
        pushedArticleIds = pid
        MMKVUtils.putList("KEY_PUSHED_ARTICLES_IDS", pid, false)
        return pushArticle
    }

    fun saveReadId(articleId: Int) {
        // Runs on appScope without being awaited, so a load started right after may not see this
        // id yet; an id already present is not added twice.
        appScope.launch {
            // 阅读过后保存id
            if (!readNewsIds.contains(articleId)) {
                val nid = ArrayList(readNewsIds)
                nid.add(articleId)
                readNewsIds = nid
                MMKVUtils.putList("KEY_READ_NEWS_IDS", nid, false)
            }
        }
    }

    suspend fun loadSortArticlesList(type: Array<Int>): ArrayList<Articles> {
        // 首先加载所有的数据
        val all = loadAllArticles()
        // newsIds collects unread articles of the requested types; they are removed here and
        // appended after the grouped read ones.
        val newsIds = ArrayList<Articles>()
        for (data in all) {
            // 未读的不参与排序
            if (!readNewsIds.contains(data.id) && type.contains(data.type)) {
                newsIds.add(data)
            }
        }
        if (newsIds.isNotEmpty()) {
            all.removeAll(newsIds)
        }
        // 分类
        val map = ArrayMap<Int, ArrayList<Articles>>()
        // Seeding one list per requested type is what lets the lookup below drop articles of other
        // types.
        type.forEach {
            map[it] = ArrayList()
        }
        for (item in all) {
            val arr = map[item.type]
            // Articles whose type is not requested are dropped; unread ones of the requested types
            // are appended below.
            arr?.add(item)
        }

        //重组
        val mergeList = ArrayList<Articles>()
        // ArrayMap iterates in key-hash order, which for Int keys is ascending type value rather
        // than the order of type; for example, type [3, 1] puts read type 1 articles before type
        // 3.
        map.forEach {
            mergeList.addAll(it.value)
        }
        if (newsIds.isNotEmpty()) {
            //将没读过的数据加入到后方显示
            mergeList.addAll(newsIds)
        }
        return mergeList
    }
}
