/*
 * Gson image record; imgUrl may be null, and typeParam and downloaded stay mutable after parsing.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

class ImageEntity(
    val id: Int,
    @SerializedName("img_url") val imgUrl: String? = null,
    val type: Int,
    @SerializedName("type_param") var typeParam: Int,
    var downloaded: Boolean
)
