/*
 * Request body sending one meditation ID, serialized by Gson as meditation_id.
 */
package com.obvivex.network.entity.req

import com.google.gson.annotations.SerializedName

data class MeditationBarReq(
    @SerializedName("meditation_id")
    val meditationId: Int
)
