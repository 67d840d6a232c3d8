/*
 * Keeps a list of read recommendation ids in MMKV and sends them as filters when asking the server
 * for a recommendation list. Each id has the form dataType_id. fetchRecommendList parses them back
 * into FilterBean pairs and blocks on a synchronous network call, so it must run off the main
 * thread.
 */
package com.health.bloodsugar.ui.horoscope

import com.google.gson.reflect.TypeToken
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.entity.BaseResponse
import com.health.bloodsugar.network.entity.req.FilterBean
import com.health.bloodsugar.network.entity.req.RecommendListReq
import com.health.bloodsugar.network.entity.resp.Recommend
import com.health.bloodsugar.network.entity.resp.RecommendListResponse
import com.health.bloodsugar.utils.MMKVUtils

object HoroscopeRepository {
    var readedIds: ArrayList<String> = MMKVUtils.getObject(
        "Horoscope_Recommed_readed",
        object :
            TypeToken<java.util.ArrayList<String>>() {}, false) { return@getObject ArrayList<String>() } as ArrayList<String>

    fun buildId(recomment: Recommend): String {
        return "${recomment.dataType}_${recomment.id}"
    }

    fun fetchRecommendList(): ArrayList<Recommend>? {
        val filter = ArrayList<FilterBean>()
        for (readId in readedIds) {
            // An id whose first two parts are not integers is skipped; for example "3_17" gives
            // FilterBean(3, 17).
            try {
                val typeAndId = readId.split("_")
                val type = typeAndId[0]
                val id = typeAndId[1]
                filter += FilterBean(type.toInt(), id.toInt())
            } catch (e: Exception) {
            }
        }
        val response = NetApi.getApi().getRecommendList(
            RecommendListReq(1, filter)
        ).execute().body() as BaseResponse<RecommendListResponse>?
        return response?.data?.list
    }

    fun markAsRead(recomment: Recommend) {
        val ids = readedIds
        if (!ids.contains(buildId(recomment))) {
            // A new id goes to the front and the whole list is written back to MMKV at once; an id
            // already present is ignored.
            ids.add(0, buildId(recomment))
            readedIds = ids
            MMKVUtils.putObjectAndCommit(readedIds, "Horoscope_Recommed_readed", false)
        }
    }
}
