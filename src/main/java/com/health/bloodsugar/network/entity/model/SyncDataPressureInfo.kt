/*
 * Gson-mapped blood pressure reading for sync: two ids, diastolic and systolic pressure, pulse,
 * status and delete flags, measurement time and a remark.
 */
package com.health.bloodsugar.network.entity.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are var and declared non-null, including remark.
 */
data class SyncDataPressureInfo(
  @SerializedName("sid") var sid: Long,
  @SerializedName("cid") var cid: Long,
  // 舒张压
  @SerializedName("diastole") var diastole: Int,
  // 收缩压
  @SerializedName("contract") var contract: Int,
  // 脉搏
  @SerializedName("pulse") var pulse: Int,
  @SerializedName("status") var status: Int,
  // 删除状态
  @SerializedName("delete_status") var delStatus: Int,
  // 测量时间
  @SerializedName("data_time") var dataTime: Long,
  // 备注
  @SerializedName("remark") var remark: String
  )
