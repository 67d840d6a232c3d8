/*
 * Request body carrying one non-null token string, serialized under "token".
 */
package com.health.bloodsugar.network.entity.req

data class FCMReq(
    val token: String,
)
