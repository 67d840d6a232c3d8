/*
 * Every text field is nullable; dayText maps to JSON day_text, and constellation is a non-null
 * Int.
 */
package com.health.bloodsugar.network.entity.req

import com.google.gson.annotations.SerializedName

data class HoroscopeInfo(
    val content: String?,

    @SerializedName("day_text")
    val dayText: String?,

    val day: String?,
    val source: String?,
    val constellation: Int
)
