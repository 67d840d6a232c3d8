package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

/**
 * 能量信息
 */
data class Energy(
    @SerializedName("value")
    var value: Float,
    @SerializedName("unit")
    var unit: String
)
