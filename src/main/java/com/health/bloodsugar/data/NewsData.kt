/*
 * Fetches news lists and details through NewsApi.requestWithSimpleApi and turns any failed request
 * into null instead of throwing. fetchNewsList wraps a list response as a page of DATA rows and
 * passes on the response token as the cursor. Passing that cursor back sends it as the token of
 * the next request, which pages through the feed. The enums and row classes are the models that
 * the news lists display.
 */
package com.health.bloodsugar.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.bloodsugar.network.news.NewsApi
import com.health.bloodsugar.network.news.entity.NewsInfo
import com.health.bloodsugar.network.news.entity.NewsInfoList
import com.health.bloodsugar.network.news.entity.NewsInfoListResp
import com.health.bloodsugar.network.news.entity.NewsInfoReq
import com.health.bloodsugar.network.news.entity.NewsInfoResp
import com.health.bloodsugar.network.news.entity.RecommendNewsReq
import com.healthapplines.healthsense.bloodsugarhub.R

/** News lists and details from the news backend, and the list row models of the news pages. */
object NewsData {
    /** code is the category sent to the backend; NEWS and NATIVE_9_1 mark rows of the news list. */
    enum class NewsType(val code: Int) { NEWS(0), Health(1), Hot(2), NATIVE_9_1(-1) }

    enum class NewsItemType { DATA, EMPTY, AD_Native1, AD_Native1_Light, AD_Native9, AD_Native9_1 }

    /** Rows of an article body; itemType is the adapter view type. */
    enum class ContentItemType(val viewType: Int) { TEXT(0), IMAGE(1), AD(2) }

    /**
     * itemType is the viewType of type, so TEXT rows are 0, IMAGE rows 1 and AD rows 2; text is
     * the same string as content.
     */
    class NewsContentMulti(val type: ContentItemType, val content: String, val placeId: String = "") : MultiItemEntity {
        val text: String get() = content
        override val itemType: Int get() = type.viewType
    }

    /** A row of the news page list. */
    class NewsItem(val type: NewsType, val info: NewsInfo? = null)

    /** A row of the news feed: a news item, or an ad slot numbered from 1. */
    class NewsLocalBean(
        val type: NewsItemType = NewsItemType.DATA,
        val newsInfo: NewsInfo? = null,
        val needShowFav: Boolean = false,
        id: Int = 0,
        adIndex: Int = 0,
        adPosition: Int = 0,
    ) {
        /**
         * All three names read one value, the largest argument. For example, adIndex 3 alone gives
         * 3 everywhere, and id 2 with adIndex 5 gives 5; negative arguments lose to the default 0.
         */
        val id: Int = maxOf(id, adIndex, adPosition)
        val adIndex: Int get() = id
        val adPosition: Int get() = id
        val itemType: NewsItemType get() = type
        /**
         * An AD-type row that carries a newsInfo does not count as an ad.
         */
        val isAd: Boolean get() = newsInfo == null && type != NewsItemType.DATA && type != NewsItemType.EMPTY
        /**
         * This is the only mutable state of a row; it starts false on every new bean, including
         * each page's fresh rows.
         */
        var isRead = false
    }

    /** One page of the feed and the cursor of the next one. */
    class NewsPage(val cursor: String?, val items: List<NewsLocalBean>) {
        val newsList: List<NewsLocalBean> get() = items
    }

    /** Placeholder images of news without a picture, by position. */
    val placeholderImages: Map<Int, Int> = mapOf(
        0 to R.drawable.blood_sugar_img_276, 1 to R.drawable.blood_sugar_img_77, 2 to R.drawable.blood_sugar_img_25
    )

    suspend fun getNewsList(type: NewsType, token: String?): NewsInfoListResp? {
        val res = NewsApi.requestWithSimpleApi { getRecommendNews(RecommendNewsReq(token, type.code)) }
        // A request exception gives null, and so does a successful call without a body, through
        // the safe-call chain over both data layers.
        return if (res.exception == null) res.data?.data else null
    }

    suspend fun getHotNewsList(token: String?): NewsInfoListResp? {
        // The hot list always sends the Hot code 2 through getForPush, and token pages it the same
        // way as the recommended lists.
        val res = NewsApi.requestWithSimpleApi { getForPush(NewsInfoList(NewsType.Hot.code, token)) }
        return if (res.exception == null) res.data?.data else null
    }

    suspend fun getNewsDetail(newsId: Long): NewsInfoResp? {
        val res = NewsApi.requestWithSimpleApi { getNewsInfo(NewsInfoReq(newsId)) }
        return if (res.exception == null) res.data?.data else null
    }

    /**
     * This gives null when the detail request fails or the response has no newsInfo.
     */
    suspend fun fetchNewsInfo(newsId: Long): NewsInfo? = getNewsDetail(newsId)?.newsInfo

    /** A page of news after cursor (null for the first page), or null when the request fails. */
    suspend fun fetchNewsList(type: NewsType, cursor: String?): NewsPage? {
        // A failed request returns null, while a successful one with no list gives a page without
        // items, so callers can tell a failure from an empty page.
        val resp = getNewsList(type, cursor) ?: return null
        // Every row is DATA; this function inserts no ad or EMPTY rows.
        return NewsPage(resp.token, resp.list.orEmpty().map { NewsLocalBean(NewsItemType.DATA, it) })
    }

    suspend fun loadNews(type: NewsType, cursor: String?) = fetchNewsList(type, cursor)
}
