/*
 * Gson response model for one noise audio track, mapping snake_case icon fields onto camelCase
 * properties.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

data class NoiseAudioItem (
    val name: String,
    @SerializedName("icon_url")
    val iconUrl: String,
    @SerializedName("icon_url2")
    val iconUrl2: String,
    val url:String,
    val duration:Int,
)
