/*
 * Pages stored news out of the local database twelve rows at a time, parses each row's JSON into a
 * NewsInfo list entry, slots in native ads and emits every page on pages. The page index and the
 * item and ad counters persist across loadData() calls until a refresh resets them. delete()
 * empties the table and signals on deleteResults.
 */
package com.health.bloodsugar.ui.news

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.data.NewsData
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.network.news.entity.NewsInfo
import com.health.bloodsugar.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import poly.ad.core.ADType

class NewsReadViewModel : BaseViewModel() {

    /**
     * Result of one loadData() call: isValid false means the query returned null, hasContent false
     * means no items; items stays null in both cases.
     */
    class PageData(val isRefresh: Boolean, var items: List<NewsData.NewsLocalBean>? = null) {
        var isValid = true
        var hasContent = true

        /**
         * Equality and hash cover all four properties, so two pages with equal item lists and
         * flags compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageData) return false

            if (isValid != other.isValid) return false
            if (hasContent != other.hasContent) return false
            if (isRefresh != other.isRefresh) return false
            if (items != other.items) return false

            return true
        }

        override fun hashCode(): Int {
            var result = if (isValid) 1 else 0
            result = 31 * result + (if (hasContent) 1 else 0)
            result = 31 * result + (if (isRefresh) 1 else 0)
            result = 31 * result + (items?.hashCode() ?: 0)
            return result
        }


        override fun toString(): String {
            return ""
        }
    }

    /**
     * Running counts since the last refresh; they decide where ads go and number them.
     */
    private var itemCount: Int = 0
    private var adCount: Int = 0

    private val pageFlow = MutableSharedFlow<PageData>()
    val pages = pageFlow.asSharedFlow()

    /**
     * Drops calls while a load is running; it is set before the coroutine starts and cleared only
     * after the page is emitted.
     */
    private var isLoading = false
    private val pageSize = 12
    private var pageIndex = 1

    fun loadData(isRefresh: Boolean) {
        if (isLoading) return

        isLoading = true
        viewModelScope.launch(Dispatchers.IO) {
            if (isRefresh) {
                pageIndex = 1
                itemCount = 0
                adCount = 0
            }
            // pageIndex is 1-based, so page 3 reads rows from offset (3-1)*12 = 24; it advances
            // even when the query returns nothing.
            val offset = (pageIndex - 1) * pageSize
            val list = SQLDatabase.getDatabase().newsDao.queryNewsByPage(pageSize, offset)
            pageIndex++

            val pageData = PageData(isRefresh)
            if (list == null) {
                pageData.isValid = false
                pageData.hasContent = false
            } else {
                val finalList = mutableListOf<NewsData.NewsLocalBean>()
                list.forEach {
                    val newsInfo = GsonUtils.getGson().fromJson(it.newsContent, NewsInfo::class.java)
                    finalList.add(
                        NewsData.NewsLocalBean(
                            NewsData.NewsItemType.DATA,
                            newsInfo,
                            needShowFav = true
                        )
                    )

                    // A native ad follows every third news item
                    if ((itemCount + 1) % 3 == 0) {
                        // itemCount spans pages, so at itemCount 5 the test (5+1)%3 gives 0 and an
                        // ad follows the sixth item overall; adCount numbers ads from 1.
                        if (AdControl.canShowAd(ADType.NATIVE, "News_Read_List_")) {
                            ++adCount
                            finalList.add(
                                NewsData.NewsLocalBean(
                                    NewsData.NewsItemType.AD_Native1,
                                    adIndex = adCount
                                )
                            )
                        }
                    }

                    itemCount++
                }

                // A page of only one or two entries, such as a short last page, gets one trailing
                // ad if allowed.
                if (finalList.isNotEmpty() && finalList.size < 3) {
                    if (AdControl.canShowAd(ADType.NATIVE, "News_Read_List_")) {
                        ++adCount
                        finalList.add(
                            NewsData.NewsLocalBean(
                                NewsData.NewsItemType.AD_Native1,
                                adIndex = adCount
                            )
                        )
                    }
                }

                if (finalList.isNotEmpty()) {
                    pageData.items = finalList
                } else {
                    pageData.hasContent = false
                }
            }

            // With no replay or buffer, emit suspends until current collectors take the page and
            // drops it when none are collecting.
            pageFlow.emit(pageData)

            isLoading = false
        }
    }

    private val deleteFlow = MutableSharedFlow<Boolean>()
    val deleteResults = deleteFlow.asSharedFlow()

    /**
     * Unlike loadData(), this launch names no dispatcher; true is emitted once deleteAll()
     * returns.
     */
    fun delete() {
        viewModelScope.launch {
            val dao = SQLDatabase.getDatabase().newsDao
            dao.deleteAll()
            deleteFlow.emit(true)
        }
    }

}
