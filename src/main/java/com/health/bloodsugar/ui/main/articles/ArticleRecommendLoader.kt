/*
 * Builds the recommendation rows for the current article. It loads articles of every type, moves
 * those of the current type to the front and drops ids in the read cache. It then interleaves
 * native ad rows and publishes the caller's list to the adapter on the main thread.
 */
package com.health.bloodsugar.ui.main.articles

import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.data.ArticlesData
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.network.entity.resp.Articles
import com.health.bloodsugar.ui.main.articles.ArticleDetailsActivity.ArticlesDetailsMulti
import com.health.bloodsugar.utils.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import poly.ad.core.ADType

internal suspend fun ArticleDetailsActivity.loadRecommend(
    recommendList: MutableList<ArticlesDetailsMulti>,
) {
    val resultList = ArrayList<Articles>();
    val m = ArticlesType.fromValue(article!!.type)
    val list =
        ArticlesData.loadArticlesByType(ArticlesType.values().map { it.code }
            .toTypedArray())
    val adIds = CustomApp.instance.adIds
    // A null load adds no rows and leaves the adapter untouched.
    if (list == null) return

    // articles of the current type go first
    if (m !== ArticlesType.ALL) {
        val items = ArrayList<Articles>()
        // Stable partition, e.g. types [A,B,A] with current B become [B,A,A].
        for (item in list) if (item.type == m.code) items += item
        list.removeAll(items)
        list.addAll(0, items)
    }
    for (articles in list) if (!CacheControl.readNewsIds.contains(articles.id)) resultList += articles
    var initIndex=0
    // The header rows depend on list, not resultList, so they appear even when every article has
    // been read.
    if (list.isNotEmpty()) {
        if (AdControl.canShowAd(ADType.NATIVE, "SciencePostDetail_Recommend_List_")) {
            recommendList += ArticlesDetailsMulti(
                10121,
                adPos = "SciencePostDetail_Recommend_List_1"
            )
            initIndex++
        }
        recommendList += ArticlesDetailsMulti(
            525
        )
    }
    for ((finalInitIndex, articles) in resultList.withIndex()) {
        recommendList += ArticlesDetailsMulti(
            530,
            article = articles
        )
        // An ad may follow every sixth article, e.g. after items 6 and 12, numbered after earlier
        // ads.
        if ((finalInitIndex + 1) % 6 == 0) {
            if (AdControl.canShowAd(ADType.NATIVE, "SciencePostDetail_Recommend_List_")) {
                initIndex++
                logDebug("ArticlesMulti == $initIndex")
                recommendList += ArticlesDetailsMulti(
                    10013,
                    adPos = "SciencePostDetail_Recommend_List_${initIndex}"
                )
            }
        }
    }
    // Lists of 4 or 5 never reach a sixth-item slot, so one trailing ad is tried instead.
    if(resultList.size>3&&resultList.size<6) {
        if (AdControl.canShowAd(ADType.NATIVE, "SciencePostDetail_Recommend_List_")) {
            recommendList += ArticlesDetailsMulti(
                10013,
                adPos = "SciencePostDetail_Recommend_List_${initIndex+1}"
            )
        }
    }
    withContext(Dispatchers.Main) { contentAdapter.setData(recommendList) }
}
