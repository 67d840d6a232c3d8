/*
 * Describes one snore audio file to report. fileMd5 is the only mutable field and defaults to
 * null, so it can be set after construction.
 */
package com.health.bloodsugar.network.entity.req

import com.google.gson.annotations.SerializedName

data class ReportSnoreInfo(
    val type: Int,
    @SerializedName("org_type")
    val orgType: Int,
    val duration: Int,
    @SerializedName("file_md5")
    var fileMd5: String? = null,
    val name: String,
    val path: String
)
