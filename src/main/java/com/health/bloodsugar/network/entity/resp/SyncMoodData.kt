/*
 * Wraps the record_list array of RecordInfo entries, which stays null when absent.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName
import com.health.bloodsugar.network.entity.req.RecordInfo

data class SyncMoodData(
    @SerializedName("record_list")
    val recordList: List<RecordInfo>?
)
