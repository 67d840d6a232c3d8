/*
 * Models an article parsed by Gson, with imgUrl and updateTime filled from the cover_url and
 * version keys; the cached bitmap is kept out of Room and Gson.
 */
package com.health.bloodsugar.network.entity.resp

import android.graphics.Bitmap

import androidx.room.Ignore

import com.google.gson.annotations.SerializedName

import java.lang.ref.SoftReference

import kotlin.jvm.Transient

data class Articles(
    @SerializedName(value = "id")
    var id: Int,
    @SerializedName(value = "type")
    var type: Int,
    @SerializedName(value = "cover_url")
    var imgUrl: String,
    @SerializedName(value = "quote")
    var quote: String,
    @SerializedName(value = "bg_rgb")
    var bgColor: String?,
    @SerializedName(value = "title")
    var title: String,
    @SerializedName(value = "content")
    var content: String,
    @SerializedName(value = "order_no")
    var orderNum: Int,
    @SerializedName(value = "version")
    var updateTime: Int
) {
    /**
     * The soft reference lets the collector free the bitmap under memory pressure, so readers must
     * allow for null.
     */
    @Ignore
    @Transient // 忽略标注
    var imageBmp: SoftReference<Bitmap>? = null
}
