/*
 * Gson request body listing files to upload; apply_token defaults to 1 unless the caller passes
 * another value.
 */
package com.health.bloodsugar.network.entity.req

import com.google.gson.annotations.SerializedName

data class GcsTokenReq(
    @SerializedName("apply_token") val applyToken: Int = 1,
    @SerializedName("data_type") val dataType: Int,
    val list: List<GcsUploadFileInfo>
)
