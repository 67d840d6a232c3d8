/*
 * Carries an optional mood sync payload with a max_sequence value and an integer more field.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

data class SyncRecordMoodResp(
    @SerializedName("sync_data")
    val syncData: SyncMoodData?,
    @SerializedName("max_sequence")
    val maxSequence: Long,
    val more: Int
)
