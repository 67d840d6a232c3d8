/*
 * Request body carrying non-null content and email strings for submission.
 */
package com.health.bloodsugar.network.entity.req

data class FeedbackReq(
    val content: String,
    val email: String,
)
