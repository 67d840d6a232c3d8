/*
 * One recommended item parsed from JSON, Serializable so it can go into Intent or Bundle extras.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key version fills updateTime, and dataType and type are two separate integer codes.
 */
data class Recommend(
    @SerializedName("id")
    var id: Int,
    @SerializedName("data_type")
    var dataType: Int,
    @SerializedName("type")
    var type: Int,
    @SerializedName("img_url")
    var imgUrl: String,
    @SerializedName("quote")
    var quote: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("content")
    var content: String,
    @SerializedName("version")
    var updateTime: Int
) : Serializable
