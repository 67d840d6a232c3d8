/*
 * Wraps the user_power object of a response as a single UserPower model.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName
import com.health.bloodsugar.network.entity.model.UserPower

data class UserPowerResp(
    @SerializedName("user_power")
    var userPower: UserPower
)
