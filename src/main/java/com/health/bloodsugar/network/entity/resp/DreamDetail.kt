/*
 * Holds one dream's full article, mapped by Gson from snake_case keys, with an Int id and update
 * time.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

data class DreamDetail(
    @SerializedName("id")
    var id: Int,
    @SerializedName("img_url")
    var imgUrl: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("content")
    var content: String,
    @SerializedName("update_time")
    var updateTime: Int
)
