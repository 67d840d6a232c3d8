/*
 * Third-party login request; Gson writes the fields as user_type, account_id and access_token.
 */
package com.health.bloodsugar.network.entity.req

import com.google.gson.annotations.SerializedName

data class ThirdLoginReq(
    @SerializedName("user_type")
    val type:Int,
    @SerializedName("account_id")
    val accountId:String,
    @SerializedName("access_token")
    val accessToken:String
)
