/*
 * Loads health news pages and recommendation lists in the background, inserts native ad
 * placeholders into them and publishes the results on shared flows for the UI to collect. loadData
 * and loadRecommendData both read and advance the shared nextCursor, itemCount and adCount. A
 * recommendation load therefore continues from wherever the feed's cursor stands, and its first
 * page resets the feed's ad counters. loadNewsInfo either fetches the full article when the given
 * content is partial, or stores the complete article in the local database before publishing it.
 * The flows have no replay, so only collectors already subscribed receive an emission.
 */
package com.health.bloodsugar.ui.news

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.data.NewsData
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.NewsEntity
import com.health.bloodsugar.network.news.entity.NewsInfo
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.news.NewsDetailsActivity.Companion.Source
import com.health.bloodsugar.utils.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import poly.ad.core.ADType

class NewsViewModel : BaseViewModel() {
    /**
     * Result of one feed load. The refresh flag records whether the page came from a reload.
     * success and hasContent report failure or an exhausted feed.
     */
    data class PageData(val refresh: Boolean) {
        var success = true
        var hasContent = true
        var items: List<NewsData.NewsLocalBean>? = null

        /**
         * Compares all four fields. A data class's generated equals would only cover the
         * constructor property refresh, not the body vars.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PageData) {
                return false
            }
            return success == other.success &&
                    hasContent == other.hasContent &&
                    refresh == other.refresh &&
                    items == other.items
        }

        /**
         * Example: with success true, hasContent true, refresh false and items null, this gives
         * ((1*31+1)*31+0)*31+0 = 30752.
         */
        override fun hashCode(): Int {
            var result = if (success) 1 else 0
            result = result * 31 + (if (hasContent) 1 else 0)
            result = result * 31 + (if (refresh) 1 else 0)
            result = result * 31 + (items?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return ""
        }
    }

    private val pageDataFlow = MutableSharedFlow<PageData>()
    val pageData = pageDataFlow.asSharedFlow()

    private val newsInfoFlow = MutableSharedFlow<NewsInfo>()
    val newsInfo = newsInfoFlow.asSharedFlow()

    /**
     * Set to null on refresh before fetching, then replaced by each response's cursor.
     */
    var nextCursor: String? = null
    /**
     * Counts real news items placed since the last reset, across pages, and decides where ads go.
     * adCount gives each ad placeholder a running id.
     */
    var itemCount = 0
    var adCount = 0

    /**
     * Keeps loadData calls from overlapping. A call made while a load runs is dropped, not queued.
     */
    var loading = false
    fun loadData(refresh: Boolean, adPlace: String) {
        if (loading) {
            return
        }
        loading = true
        viewModelScope.launch(Dispatchers.Default) {
            val source: Source? = null
            if (refresh) {
                nextCursor = null
                itemCount = 0
                adCount = 0
            }
            val newData = NewsData.fetchNewsList(NewsData.NewsType.Health, nextCursor)
            val pageData = PageData(refresh)
            // A failed fetch sets nextCursor to null, so the next non-refresh load also starts
            // without a cursor.
            nextCursor = newData?.cursor
            if (newData == null) {
                pageData.success = false
                pageData.hasContent = false
            } else {
                val list = mutableListOf<NewsData.NewsLocalBean>()
                for (it in newData.items) {
                    list.add(it)
                    val adType = if (source == Source.WEATHER) {
                        NewsData.NewsItemType.AD_Native1_Light
                    } else {
                        NewsData.NewsItemType.AD_Native9
                    }
                    // Only the very first item since a reset gets an ad right after it, and only
                    // if the native ad place allows one.
                    if (itemCount == 0 && AdControl.canShowAd(ADType.NATIVE, adPlace)) {
                        adCount++
                        list.add(
                            NewsData.NewsLocalBean(
                                type = adType,
                                id = adCount
                            )
                        )
                    }
                    // After the first item, an ad may follow every third item
                    if (itemCount != 0) {
                        CustomApp.flavorCommon.onNewsItemShown()
                        // Example: at itemCount 3, 6 and 9, an ad follows the 4th, 7th and 10th
                        // items. The count carries over between pages.
                        if (itemCount % 3 == 0 && AdControl.canShowAd(ADType.NATIVE, adPlace)) {
                            adCount++
                            list.add(
                                NewsData.NewsLocalBean(
                                    type = adType,
                                    id = adCount,
                                )
                            )
                        }
                    }
                    itemCount++

                }
                pageData.success = true
                // Items are only published when the response has a non-empty cursor and the list
                // is non-empty. Otherwise success stays true, but hasContent is false and items is
                // null, which marks the end of the feed.
                pageData.items = newData.cursor.isNullOrEmpty().let {
                    if (!it && list.isNotEmpty()) {
                        list
                    } else {
                        pageData.hasContent = false
                        null
                    }
                }
            }
            pageDataFlow.emit(pageData)
            // Cleared only after the emit, so a new load cannot start before this page has been
            // delivered.
            loading = false
        }

    }

    fun loadNewsInfo(news: NewsInfo?) {
        viewModelScope.launch(Dispatchers.Default) {
            if (news == null) {
                return@launch
            }
            // An article counts as complete when the length of its content equals
            // contentTotalLength.
            val complete = news.content?.length == news.contentTotalLength

            if (!complete) {
                // A partial article is replaced by a fresh fetch, which is emitted without being
                // saved. A failed fetch emits nothing.
                val newsInfo = NewsData.fetchNewsInfo(news.newsId)
                if (newsInfo != null) {
                    newsInfoFlow.emit(newsInfo)
                }
                return@launch
            }
            val dao = SQLDatabase.getDatabase().newsDao
            // Stores the article as JSON keyed by newsId, together with the current time.
            val newsT = NewsEntity(news.newsId,GsonUtils.toJson(news), System.currentTimeMillis())
            dao.insertOrUpdate(newsT)
            newsInfoFlow.emit(news)
        }
    }


    private val recommendFlow = MutableSharedFlow<List<NewsData.NewsLocalBean>>()
    val recommendList = recommendFlow.asSharedFlow()

    fun loadInitialRecommend() {
        val recommendList: MutableList<NewsData.NewsLocalBean> = mutableListOf()
        // Aims for 20 entries in total, over at most 3 pages.
        loadRecommendData(recommendList, 20, 1, 3)
    }

    /**
     * Fills the same list across recursive calls, each running in its own coroutine. The list is
     * emitted once, by the last call.
     */
    fun loadRecommendData(
        recommendList: MutableList<NewsData.NewsLocalBean>,
        needCount: Int,
        page: Int,
        totalPage: Int
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            val newsData = NewsData.fetchNewsList(NewsData.NewsType.Health, nextCursor)
            if (page == 1) {
                itemCount = 0
                adCount = 0
            }
            val items = newsData?.items
            if (items != null) {
                for (it in items) {
                    // Ad entries that come from the feed itself are skipped, so only locally
                    // inserted ads appear.
                    if (it.isAd) {
                        continue
                    }
                    // An ad may precede the first item after a reset.
                    if (itemCount == 0) {
                        CustomApp.flavorCommon.onRecommendItem()
                        if (AdControl.canShowAd(ADType.NATIVE, "")) {
                            adCount++
                            recommendList.add(
                                NewsData.NewsLocalBean(
                                    type = NewsData.NewsItemType.AD_Native1,
                                    id = adCount
                                )
                            )
                        }
                    }
                    recommendList.add(it)
                    CustomApp.flavorCommon.onRecommendItem()
                    // An ad may follow every sixth item
                    if ((itemCount + 1) % 6 == 0 && AdControl.canShowAd(
                            ADType.NATIVE,
                            ""
                        )
                    ) {
                        // Example: at itemCount 5 (the sixth item) an ad follows it, and the next
                        // one follows at itemCount 11.
                        adCount++
                        recommendList.add(
                            NewsData.NewsLocalBean(
                                type = NewsData.NewsItemType.AD_Native1,
                                id = adCount
                            )
                        )
                    }
                    // Ads count toward needCount. Breaking here also skips the itemCount increment
                    // for this item.
                    if (recommendList.size >= needCount) {
                        break
                    }
                    itemCount++
                }
            }
            logDebug("recommendList======================" + recommendList.size)
            // Not enough items yet: load the next page while pages remain and the cursor moves on
            if (recommendList.size < needCount) {
                // An unchanged cursor would refetch the same page, so recursion stops there. The
                // recursion also stops once page reaches totalPage.
                if (page < totalPage && nextCursor != newsData?.cursor) {
                    nextCursor = newsData?.cursor
                    loadRecommendData(recommendList, needCount, page + 1, totalPage)
                    return@launch
                }
            }

            // Emits whatever was gathered, which may be fewer than needCount entries, or none at
            // all.
            nextCursor = newsData?.cursor
            recommendFlow.emit(recommendList)
        }
    }
}
