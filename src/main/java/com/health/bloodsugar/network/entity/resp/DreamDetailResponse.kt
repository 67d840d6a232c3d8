/*
 * Wraps the single dream detail found under the dream_analysis key.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

data class DreamDetailResponse(
    @SerializedName("dream_analysis")
    var dreamDetail: DreamDetail
)
