/*
 * Gson response wrapper whose JSON "list" array becomes the product goods.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class QueryPayGoodsResp(
    @SerializedName("list")
    val goods: ArrayList<ProductGoods>
)
