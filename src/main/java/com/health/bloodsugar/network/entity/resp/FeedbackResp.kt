/*
 * Response body that holds a single string read from the result key.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

data class FeedbackResp(
    @SerializedName("result")
    var result: String
)
