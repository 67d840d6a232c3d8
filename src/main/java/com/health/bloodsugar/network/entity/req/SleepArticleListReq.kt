/*
 * Request body that wraps the integer type for a sleep article list request.
 */
package com.health.bloodsugar.network.entity.req

data class SleepArticleListReq(
    val type:Int
)
