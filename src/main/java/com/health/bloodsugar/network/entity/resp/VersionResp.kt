/*
 * Wraps the version reply; a missing info makes hasNewVersion false, without reading need_update.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

data class VersionResp(
    @SerializedName("need_update") val update: Int,
    @SerializedName("version") val info: VersionInfo?
) {
    fun hasNewVersion() = info?.hasNewVersion() ?: false
}
