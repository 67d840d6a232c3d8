/*
 * Gson-mapped subscription state of a user, with its end time and remaining seconds.
 */
package com.health.bloodsugar.network.entity.model

import com.google.gson.annotations.SerializedName

/**
 * isVip and lifeTimeFlag stay raw Ints; only itemId is nullable.
 */
data class UserPower(
  // 订阅状态
  @SerializedName("subscription_status") val status: Int,
  @SerializedName("is_vip") val isVip: Int,
  // 有效终止时间
  @SerializedName("vip_expire_time") val expireTime: Long,
  // 到期剩余时间秒
  @SerializedName("vip_left_second") val leftSecond: Long,
  // 是否购买永久会员
  @SerializedName("life_time_flag") val lifeTimeFlag: Int,
  // 商品 ID
  @SerializedName("item_id") val itemId: String?
)
