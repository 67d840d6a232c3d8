/*
 * Response wrapper holding a nullable list of MoodTagEntity rows.
 */
package com.health.bloodsugar.network.entity.resp

import com.health.bloodsugar.dp.table.MoodTagEntity

data class MoodTagResp(
    val list: List<MoodTagEntity>?
)
