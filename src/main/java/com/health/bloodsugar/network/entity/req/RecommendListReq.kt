/*
 * Request body pairing an integer type with a filter_list of FilterBean entries.
 */
package com.health.bloodsugar.network.entity.req

import com.google.gson.annotations.SerializedName

data class RecommendListReq(
    @SerializedName("type")
    val type: Int,
    @SerializedName("filter_list")
    val filterList: List<FilterBean>
)
