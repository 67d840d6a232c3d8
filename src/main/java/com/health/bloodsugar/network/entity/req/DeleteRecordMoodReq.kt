/*
 * Request body holding a nullable long record id, serialized as "record_id".
 */
package com.health.bloodsugar.network.entity.req

import com.google.gson.annotations.SerializedName

data class DeleteRecordMoodReq(
    @SerializedName("record_id")
    val recordId: Long?,
)
