/*
 * Holds an article body parsed by Gson from the server's JSON and maps it field by field into the
 * ArticlesContentEntity row used for local storage.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName
import com.health.bloodsugar.dp.table.ArticlesContentEntity

data class ArticlesContent(
    @SerializedName("id")
    var id:Int,
    @SerializedName("type")
    var type:Int,
    @SerializedName("content")
    var content:String,
    @SerializedName("update_time")
    var updateTime:Int,
){
    // Gson may leave content null despite the declared type
    fun convert() = ArticlesContentEntity(id,type,content ?: "",updateTime)
}
