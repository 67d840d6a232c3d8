/*
 * Request body carrying a single long sequence value, serialized as "sequence".
 */
package com.health.bloodsugar.network.entity.req

data class DownDataReq(val sequence: Long)
