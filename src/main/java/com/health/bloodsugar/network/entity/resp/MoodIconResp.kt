/*
 * Response wrapper holding a nullable list of MoodIconEntity rows.
 */
package com.health.bloodsugar.network.entity.resp

import com.health.bloodsugar.dp.table.MoodIconEntity

data class MoodIconResp(
    val list: List<MoodIconEntity>?
)
