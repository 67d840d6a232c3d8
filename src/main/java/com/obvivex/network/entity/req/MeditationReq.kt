/*
 * Request body carrying one integer type field for a meditation request.
 */
package com.obvivex.network.entity.req

import com.google.gson.annotations.SerializedName

data class MeditationReq(
    @SerializedName("type")
    val type: Int
)
