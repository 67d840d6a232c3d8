/*
 * Carries the authentication reply Gson parses, bundling the User, the UserPower and the token
 * string from the user, user_power and token keys.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName
import com.health.bloodsugar.network.entity.model.User
import com.health.bloodsugar.network.entity.model.UserPower

data class AuthResp(
    @SerializedName("user")
    var user: User,
    @SerializedName("user_power")
    var userPower: UserPower,
    @SerializedName("token")
    var token: String
)
