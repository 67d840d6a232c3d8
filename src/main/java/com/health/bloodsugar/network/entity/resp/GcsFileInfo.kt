/*
 * Holds one file entry of a GcsResp: its key, an exist flag that defaults to 0, and a path.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

data class GcsFileInfo(
    @SerializedName("file_key") val fileKey: String,
    val exist: Int = 0,
    val path: String
) {
    override fun toString(): String = "GcsFileInfo(fileKey='$fileKey', exist=$exist, path='$path')"
}
