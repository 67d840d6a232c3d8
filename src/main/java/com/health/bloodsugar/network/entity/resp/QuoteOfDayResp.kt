/*
 * Response body whose info field holds the QuoteOfDay and may be null.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

data class QuoteOfDayResp(@SerializedName("info") var info: QuoteOfDay?)
