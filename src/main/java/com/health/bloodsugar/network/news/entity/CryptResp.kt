/*
 * Gson maps the JSON keys sign_key and encryp_buffer onto nullable properties, so callers must
 * handle null.
 */
package com.health.bloodsugar.network.news.entity

import com.google.gson.annotations.SerializedName

data class CryptResp(
    @SerializedName("sign_key")
    val sign_key: String?,
    @SerializedName("encryp_buffer")
    val encryp_buffer: String?,
)
