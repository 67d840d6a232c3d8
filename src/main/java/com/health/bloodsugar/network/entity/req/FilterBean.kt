/*
 * Request entity pairing an integer data type ("data_type") with an integer id.
 */
package com.health.bloodsugar.network.entity.req

import com.google.gson.annotations.SerializedName

data class FilterBean(
    @SerializedName("data_type")
    val dataType: Int,//数据类型
    @SerializedName("id")
    val id: Int,

)
