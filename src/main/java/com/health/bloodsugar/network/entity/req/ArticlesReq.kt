/*
 * Request body listing integer article types, sent by Gson under "type_list".
 */
package com.health.bloodsugar.network.entity.req

import com.google.gson.annotations.SerializedName

data class ArticlesReq (
    //文章类型
    @SerializedName("type_list")
    val typeList: Array<Int>,
)
