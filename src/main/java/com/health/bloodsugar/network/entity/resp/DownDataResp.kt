/*
 * Holds one batch of SyncData together with the max_sequence and more values sent alongside it.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

data class DownDataResp(
    @SerializedName("sync_data")
    var syncData:SyncData,
    @SerializedName("max_sequence")
    var maxSequence:Long,
    @SerializedName("more")
    var more:Int,
)
