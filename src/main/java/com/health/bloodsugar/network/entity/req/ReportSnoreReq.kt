/*
 * Request body that wraps a list of snore file reports under the key list.
 */
package com.health.bloodsugar.network.entity.req

data class ReportSnoreReq(
    val list: List<ReportSnoreInfo>
)
