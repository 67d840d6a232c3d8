/*
 * Holds sound, video and image lists parsed by Gson; only imgList may be null, and lastUpdateTime
 * stays mutable.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

class ActResourcesResp(
    @SerializedName(value = "sound_list") val soundList: MutableList<SoundEntity>,
    @SerializedName("video_list") val videoList: MutableList<VideoEntity>,
    @SerializedName("img_list") val imgList: MutableList<ImageEntity>?,
    var lastUpdateTime: Long
)
