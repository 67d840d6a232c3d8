/*
 * One sound entry; duration and type map to JSON keys with the same names.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

data class BreatheSound(
    @SerializedName("sound_effect_url")
    val soundEffectUrl: String,
    val duration: Int,
    val type: Int
)
