/*
 * Carries one heart-rate record for sync, with Gson mapping each property to its annotated JSON
 * key, for example delStatus to delete_status and hartRate to hart_rate.
 */
package com.health.bloodsugar.network.entity.model

import com.google.gson.annotations.SerializedName

data class SyncDataHeartRateInfo(
    @SerializedName("sid")
    var sid: Long,

    @SerializedName("cid")
    var cid: Long,

    @SerializedName("hart_rate")
    var hartRate: Int,

    @SerializedName("status")
    var status: Int,
    @SerializedName("delete_status")
    var delStatus: Int,
    @SerializedName("data_time")
    var dataTime: Long,
    @SerializedName("remark")
    var remark: String,
    @SerializedName("hrv")
    var hrv: Float,
)
