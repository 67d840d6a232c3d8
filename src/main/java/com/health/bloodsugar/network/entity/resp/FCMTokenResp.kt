/*
 * Response body that carries only the user id, read from user_id.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

data class FCMTokenResp(
    @SerializedName("user_id")
    var user: String
)
