/*
 * Fetches guides of one type, keeps those whose ids are not in the read history, and appends rows
 * to the caller's list before posting it to recommendList. A non-empty result gets a leading
 * native ad slot when AdControl allows it, and a 525 row. Then come one 530 row per article, a
 * numbered ad slot after every interval-th article, and one trailing slot for short lists. For
 * type 3, a fully read history is reset first.
 */
package com.health.bloodsugar.ui.sleep.article

import androidx.lifecycle.viewModelScope
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.model.InfoDetailBean
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.entity.req.SleepArticleListReq
import com.health.bloodsugar.network.entity.resp.SleepArticles
import kotlinx.coroutines.launch
import poly.ad.core.ADType

fun FaqDetailViewModel.loadRecommend(type: Int, list: ArrayList<InfoDetailBean<SleepArticles>>, id: Int, interval: Int) {
    viewModelScope.launch {
        val resp = NetApi.instance.requestWithNetApi {
            getSleepGuideList(SleepArticleListReq(type = type))
        }
        if (resp.exception == null) {
            resp.data?.let {
                // The read-id set is changed in place and saved through setReadedIds; ids are
                // matched as strings.
                val ids = SleepArticlesRepository.readedIds
                var unread = it.list?.filter { item ->
                    ids.contains(item.id.toString()) == false
                }
                // Everything has been read: keep only the current article in the read history
                if (type == 3 && unread.isNullOrEmpty()) {
                    val remove = ArrayList<String>()
                    ids.forEach { str ->
                        if (str != id.toString()) {
                            remove.add(str)
                        }
                    }
                    remove.forEach { str ->
                        ids.remove(str)
                    }
                    // Keeping the current id means the refiltered list still leaves out the
                    // article being read.
                    ids.add(id.toString())
                    SleepArticlesRepository.setReadedIds(ids)
                    unread = it.list?.filter { item ->
                        ids.contains(item.id.toString()) == false
                    }
                }
                unread?.let { infos ->
                    if (infos.isNotEmpty()) {

                        CustomApp.flavorCommon.prepareAds()
                        val adName = when(type) {
                            1 -> "FaqPostDetail_Recommend"
                            3 -> "Animals_SciencePostDetail_Recommend"
                            else -> "SleepArticlesDetail_Recommend"
                        }
                        if (AdControl.canShowAd(ADType.NATIVE, adName)) {
                            list.add(InfoDetailBean(adName, 10121))
                        }
                        list.add(InfoDetailBean(525))
                    }
                    val adName = when(type) {
                        1 -> "FaqPostDetail_Recommend_List_"
                        3 -> "Animals_SciencePostDetail_Recommend_List_"
                        else -> "SleepArticlesDetail_Recommend_List_"
                    }
                    var index = 0
                    var adIndex = 1
                    infos.forEach { item ->
                        index++
                        list.add(InfoDetailBean(item, 530))
                        // With interval 3 and 7 articles, slots follow articles 3 and 6 and are
                        // named ..._List_1 and ..._List_2; interval must not be 0 while ads may
                        // show, or the modulo throws.
                        if (AdControl.canShowAd(ADType.NATIVE, adName) && (index % interval == 0) ) {
                            list.add(InfoDetailBean("${adName}$adIndex", 10013))
                            adIndex++
                        }
                    }
                    // A list shorter than interval but over half of it gets one end slot: interval
                    // 4 with 3 articles gives 3 < 4 and 3 > 2, so ..._List_1 follows.
                    if (AdControl.canShowAd(ADType.NATIVE, adName)
                        && infos.size < interval && infos.size > interval / 2) {
                        list.add(InfoDetailBean("${adName}$adIndex", 10013))
                    }
                }
                // Posted even when nothing was added, but not after a failed request or a null
                // body.
                recommendList.value = list
            }
        }
    }
}
