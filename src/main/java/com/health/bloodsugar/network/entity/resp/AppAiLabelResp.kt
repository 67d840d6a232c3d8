/*
 * Wraps a nullable, mutable list of snore label entities from a response.
 */
package com.health.bloodsugar.network.entity.resp

import com.health.bloodsugar.dp.table.SnoreLabelEntity

data class AppAiLabelResp(
    val list: MutableList<SnoreLabelEntity>?
)
