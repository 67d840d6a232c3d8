/*
 * Parcelable result with a tip, title and description; Gson reads the last two from snake_case
 * keys.
 */
package com.health.bloodsugar.network.entity.resp

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Analysis(
    val tip: String, // 分析结果
    @SerializedName("tip_title") val tipTitle: String, // 标题
    @SerializedName("tip_desc") val tipDesc: String, // 描述
) : Parcelable
