/*
 * Gson-mapped user record; JSON keys differ from property names, such as reg_time to joinTime, and
 * isNewUser stays a raw Int.
 */
package com.health.bloodsugar.network.entity.model

import com.google.gson.annotations.SerializedName

data class User(
  @SerializedName("user_id") val id: Long,
  @SerializedName("account_type") val accountType: Int,
  @SerializedName("user_type") val userType: Int,
  @SerializedName("reg_time") val joinTime: Long,
  @SerializedName("last_time") val lastTime: Long,
  @SerializedName("is_new_user") val isNewUser: Int
)
