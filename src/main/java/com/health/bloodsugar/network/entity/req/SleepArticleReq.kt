/*
 * Request body that wraps the integer id of the sleep article being requested.
 */
package com.health.bloodsugar.network.entity.req

data class SleepArticleReq(
    val id:Int
)
