/*
 * Wraps the Recommend items that Gson reads from the list key.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class RecommendListResponse(
    @SerializedName("list")
    var list: ArrayList<Recommend>
)
