/*
 * Holds the sound list from breathe_sound_list; it is null when that key is absent.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

data class BreatheSoundResp(@SerializedName("breathe_sound_list") val breatheSoundList: List<BreatheSound>?)
