/*
 * Gson fills token and list from the same JSON keys. The list property is nullable, so it may be
 * absent.
 */
package com.health.bloodsugar.network.news.entity

import com.google.gson.annotations.SerializedName

data class NewsInfoListResp(
    @SerializedName("token")
    val token: String, @SerializedName("list")
    val list: ArrayList<NewsInfo>?
)
