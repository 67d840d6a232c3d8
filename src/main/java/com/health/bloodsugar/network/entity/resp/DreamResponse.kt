/*
 * Wraps the Dream entries that the server returns under the list key.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

data class DreamResponse(
    @SerializedName("list")
    var list: ArrayList<Dream>
)
