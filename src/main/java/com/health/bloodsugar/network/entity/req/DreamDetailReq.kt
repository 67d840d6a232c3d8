/*
 * Request body carrying a single long dream id, serialized as "id".
 */
package com.health.bloodsugar.network.entity.req

data class DreamDetailReq(
    //梦境ID
    val id: Long,
)
