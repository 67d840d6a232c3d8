/*
 * Daily quote from JSON; the unannotated lastRequestTime and requestCount default to zero.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

class QuoteOfDay(
    @SerializedName("content") var content: String,
    @SerializedName("day") var day: String,
    var lastRequestTime: Long? = 0,
    var requestCount: Int = 0
)
